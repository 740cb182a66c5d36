package com.SelroMex.MusicPlayer.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_seekbarl {

	public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
		//Automatically Generated Code - Do not Edit
		LayoutBuilder.setScaleRate(0.300);
    LayoutBuilder.scaleAll(views);

    //Automatically Generated Code - Do not Edit
		views.get("label1").vw.setTop((int)((1.0 * height - views.get("label1").vw.getHeight())));

		views.get("label2").vw.setTop(views.get("label1").vw.getTop() + views.get("label1").vw.getHeight() - views.get("label2").vw.getHeight());
		views.get("label3").vw.setTop(views.get("label1").vw.getTop() + views.get("label1").vw.getHeight() - views.get("label3").vw.getHeight());
		views.get("label4").vw.setTop(views.get("label1").vw.getTop() + views.get("label1").vw.getHeight() - views.get("label4").vw.getHeight());
		views.get("label5").vw.setTop(views.get("label1").vw.getTop() + views.get("label1").vw.getHeight() - views.get("label5").vw.getHeight());
		views.get("label6").vw.setTop(views.get("label1").vw.getTop() + views.get("label1").vw.getHeight() - views.get("label6").vw.getHeight());
		views.get("label7").vw.setTop(views.get("label1").vw.getTop() + views.get("label1").vw.getHeight() - views.get("label7").vw.getHeight());
		views.get("label8").vw.setTop(views.get("label1").vw.getTop() + views.get("label1").vw.getHeight() - views.get("label8").vw.getHeight());
		views.get("label9").vw.setTop(views.get("label1").vw.getTop() + views.get("label1").vw.getHeight() - views.get("label9").vw.getHeight());
		views.get("label10").vw.setTop(views.get("label1").vw.getTop() + views.get("label1").vw.getHeight() - views.get("label10").vw.getHeight());

		views.get("lseek1").vw.setWidth((int)((views.get("b4xseekbar1").vw.getWidth() / 1.2)));
		views.get("lseek1").vw.setHeight(views.get("lseek1").vw.getWidth());
		views.get("lseek1").vw.setLeft((int)((views.get("b4xseekbar1").vw.getLeft() + views.get("b4xseekbar1").vw.getWidth() / 2.0 - views.get("lseek1").vw.getWidth() / 2.0)));

		views.get("b4xseekbar1").vw.setTop((int)((0.0 * width)));
		views.get("b4xseekbar1").vw.setHeight((int)((1.0 * height - views.get("label1").vw.getHeight() - (0.0 * width))));
		views.get("sizeseek").vw.setHeight(views.get("b4xseekbar1").vw.getHeight() - views.get("lseek1").vw.getHeight());
		views.get("lseek1").vw.setTop(views.get("label1").vw.getTop() - views.get("lseek1").vw.getHeight());

		views.get("b4xseekbar2").vw.setHeight(views.get("b4xseekbar1").vw.getHeight());
		views.get("b4xseekbar2").vw.setTop(views.get("b4xseekbar1").vw.getTop());

		views.get("lseek2").vw.setTop(views.get("lseek1").vw.getTop());
		views.get("lseek2").vw.setHeight(views.get("lseek1").vw.getHeight());
		views.get("lseek2").vw.setWidth(views.get("lseek1").vw.getWidth());
		views.get("lseek2").vw.setLeft((int)((views.get("b4xseekbar2").vw.getLeft() + views.get("b4xseekbar2").vw.getWidth() / 2.0 - views.get("lseek2").vw.getWidth() / 2.0)));

		views.get("b4xseekbar3").vw.setHeight(views.get("b4xseekbar1").vw.getHeight());
		views.get("b4xseekbar3").vw.setTop(views.get("b4xseekbar1").vw.getTop());

		views.get("lseek3").vw.setTop(views.get("lseek1").vw.getTop());
		views.get("lseek3").vw.setHeight(views.get("lseek1").vw.getHeight());
		views.get("lseek3").vw.setWidth(views.get("lseek1").vw.getWidth());
		views.get("lseek3").vw.setLeft((int)((views.get("b4xseekbar3").vw.getLeft() + views.get("b4xseekbar3").vw.getWidth() / 2.0 - views.get("lseek3").vw.getWidth() / 2.0)));

		views.get("b4xseekbar4").vw.setHeight(views.get("b4xseekbar1").vw.getHeight());
		views.get("b4xseekbar4").vw.setTop(views.get("b4xseekbar1").vw.getTop());

		views.get("lseek4").vw.setTop(views.get("lseek1").vw.getTop());
		views.get("lseek4").vw.setHeight(views.get("lseek1").vw.getHeight());
		views.get("lseek4").vw.setWidth(views.get("lseek1").vw.getWidth());
		views.get("lseek4").vw.setLeft((int)((views.get("b4xseekbar4").vw.getLeft() + views.get("b4xseekbar4").vw.getWidth() / 2.0 - views.get("lseek4").vw.getWidth() / 2.0)));

		views.get("b4xseekbar5").vw.setHeight(views.get("b4xseekbar1").vw.getHeight());
		views.get("b4xseekbar5").vw.setTop(views.get("b4xseekbar1").vw.getTop());

		views.get("lseek5").vw.setTop(views.get("lseek1").vw.getTop());
		views.get("lseek5").vw.setHeight(views.get("lseek1").vw.getHeight());
		views.get("lseek5").vw.setWidth(views.get("lseek1").vw.getWidth());
		views.get("lseek5").vw.setLeft((int)((views.get("b4xseekbar5").vw.getLeft() + views.get("b4xseekbar5").vw.getWidth() / 2.0 - views.get("lseek5").vw.getWidth() / 2.0)));

		views.get("b4xseekbar6").vw.setHeight(views.get("b4xseekbar1").vw.getHeight());
		views.get("b4xseekbar6").vw.setTop(views.get("b4xseekbar1").vw.getTop());

		views.get("lseek6").vw.setTop(views.get("lseek1").vw.getTop());
		views.get("lseek6").vw.setHeight(views.get("lseek1").vw.getHeight());
		views.get("lseek6").vw.setWidth(views.get("lseek1").vw.getWidth());
		views.get("lseek6").vw.setLeft((int)((views.get("b4xseekbar6").vw.getLeft() + views.get("b4xseekbar6").vw.getWidth() / 2.0 - views.get("lseek6").vw.getWidth() / 2.0)));

		views.get("b4xseekbar7").vw.setHeight(views.get("b4xseekbar1").vw.getHeight());
		views.get("b4xseekbar7").vw.setTop(views.get("b4xseekbar1").vw.getTop());

		views.get("lseek7").vw.setTop(views.get("lseek1").vw.getTop());
		views.get("lseek7").vw.setHeight(views.get("lseek1").vw.getHeight());
		views.get("lseek7").vw.setWidth(views.get("lseek1").vw.getWidth());
		views.get("lseek7").vw.setLeft((int)((views.get("b4xseekbar7").vw.getLeft() + views.get("b4xseekbar7").vw.getWidth() / 2.0 - views.get("lseek7").vw.getWidth() / 2.0)));

		views.get("b4xseekbar8").vw.setHeight(views.get("b4xseekbar1").vw.getHeight());
		views.get("b4xseekbar8").vw.setTop(views.get("b4xseekbar1").vw.getTop());

		views.get("lseek8").vw.setTop(views.get("lseek1").vw.getTop());
		views.get("lseek8").vw.setHeight(views.get("lseek1").vw.getHeight());
		views.get("lseek8").vw.setWidth(views.get("lseek1").vw.getWidth());
		views.get("lseek8").vw.setLeft((int)((views.get("b4xseekbar8").vw.getLeft() + views.get("b4xseekbar8").vw.getWidth() / 2.0 - views.get("lseek8").vw.getWidth() / 2.0)));

		views.get("b4xseekbar9").vw.setHeight(views.get("b4xseekbar1").vw.getHeight());
		views.get("b4xseekbar9").vw.setTop(views.get("b4xseekbar1").vw.getTop());

		views.get("lseek9").vw.setTop(views.get("lseek1").vw.getTop());
		views.get("lseek9").vw.setHeight(views.get("lseek1").vw.getHeight());
		views.get("lseek9").vw.setWidth(views.get("lseek1").vw.getWidth());
		views.get("lseek9").vw.setLeft((int)((views.get("b4xseekbar9").vw.getLeft() + views.get("b4xseekbar9").vw.getWidth() / 2.0 - views.get("lseek9").vw.getWidth() / 2.0)));

		views.get("b4xseekbar10").vw.setHeight(views.get("b4xseekbar1").vw.getHeight());
		views.get("b4xseekbar10").vw.setTop(views.get("b4xseekbar1").vw.getTop());

		views.get("lseek10").vw.setTop(views.get("lseek1").vw.getTop());
		views.get("lseek10").vw.setHeight(views.get("lseek1").vw.getHeight());
		views.get("lseek10").vw.setWidth(views.get("lseek1").vw.getWidth());
		views.get("lseek10").vw.setLeft((int)((views.get("b4xseekbar10").vw.getLeft() + views.get("b4xseekbar10").vw.getWidth() / 2.0 - views.get("lseek10").vw.getWidth() / 2.0)));

		views.get("label11").vw.setLeft((int)((0.0 * width)));
		views.get("label12").vw.setLeft(views.get("label11").vw.getLeft());
		views.get("label13").vw.setLeft(views.get("label11").vw.getLeft());

		views.get("label11").vw.setTop((int)((0.0 * width)));
		views.get("label12").vw.setTop((int)((views.get("b4xseekbar1").vw.getHeight() / 2.0 - views.get("label12").vw.getHeight() / 2.0)));
		views.get("label13").vw.setTop(views.get("b4xseekbar1").vw.getTop() + views.get("b4xseekbar1").vw.getHeight() - views.get("label13").vw.getHeight());
		//End of Generated Code
	}
	
}
