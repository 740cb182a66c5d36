package com.SelroMex.MusicPlayer.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_seekbar2 {

	public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
		//Automatically Generated Code - Do not Edit
		LayoutBuilder.setScaleRate(0.300);
    LayoutBuilder.scaleAll(views);

    //Automatically Generated Code - Do not Edit
		views.get("label2").vw.setLeft((int)((0.04 * width)));
		views.get("label3").vw.setLeft(views.get("label2").vw.getLeft());
		views.get("label5").vw.setLeft(views.get("label2").vw.getLeft());
		views.get("label8").vw.setLeft(views.get("label2").vw.getLeft());

		views.get("lbass").vw.setLeft((int)((0.96 * width - views.get("lbass").vw.getWidth())));
		views.get("lsurround").vw.setLeft(views.get("lbass").vw.getLeft());
		views.get("lvolom").vw.setLeft(views.get("lbass").vw.getLeft());
		views.get("label7").vw.setLeft(views.get("lbass").vw.getLeft());

		views.get("seekbar1").vw.setTop(views.get("label2").vw.getTop() + views.get("label2").vw.getHeight());
		views.get("seekbar1").vw.setLeft((int)((0.0 * width)));
		views.get("seekbar1").vw.setWidth((int)((1.0 * width - (0.0 * width))));
		views.get("label3").vw.setTop(views.get("seekbar1").vw.getTop() + views.get("seekbar1").vw.getHeight());
		views.get("seekbar2").vw.setTop(views.get("label3").vw.getTop() + views.get("label3").vw.getHeight());
		views.get("seekbar2").vw.setLeft((int)((0.0 * width)));
		views.get("seekbar2").vw.setWidth((int)((1.0 * width - (0.0 * width))));
		views.get("label5").vw.setTop(views.get("seekbar2").vw.getTop() + views.get("seekbar2").vw.getHeight());
		views.get("seekbar3").vw.setTop(views.get("label5").vw.getTop() + views.get("label5").vw.getHeight());
		views.get("seekbar3").vw.setLeft((int)((0.0 * width)));
		views.get("seekbar3").vw.setWidth((int)((1.0 * width - (0.0 * width))));
		views.get("label8").vw.setTop(views.get("seekbar3").vw.getTop() + views.get("seekbar3").vw.getHeight());

		views.get("lbass").vw.setTop(views.get("label2").vw.getTop());
		views.get("lsurround").vw.setTop(views.get("label3").vw.getTop());
		views.get("lvolom").vw.setTop(views.get("label5").vw.getTop());
		views.get("label7").vw.setTop(views.get("label8").vw.getTop());
		//End of Generated Code
	}
	
}
