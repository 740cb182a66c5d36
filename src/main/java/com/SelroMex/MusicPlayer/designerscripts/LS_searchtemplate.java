package com.SelroMex.MusicPlayer.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_searchtemplate {

	public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
		//Automatically Generated Code - Do not Edit
		LayoutBuilder.setScaleRate(0.300);
    LayoutBuilder.scaleAll(views);
		//End of Generated Code
	}
	
}
