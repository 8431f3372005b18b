// Stand-in for the Baidu map SDK's Overlay (the type MapView.getOverlays() holds), written from the app's calls, not the maker's code.
package com.baidu.mapapi.map;

public abstract class Overlay {
}
