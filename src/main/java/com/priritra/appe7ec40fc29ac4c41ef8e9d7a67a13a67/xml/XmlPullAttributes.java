package com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.xml;

/**
 * 开始标签的属性（调用方目前不读取属性）
 */
public class XmlPullAttributes {
}
