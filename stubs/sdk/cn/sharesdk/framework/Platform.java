// Stand-in for ShareSDK (cn.sharesdk), written from the app's calls, not the maker's code.
// 只作类型使用；分享面板不告知选了哪个应用，回调里的 Platform 为 null。
package cn.sharesdk.framework;

public class Platform {
}
