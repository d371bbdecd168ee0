package com.dallavex.section.shckarachi;

import java.awt.Font;
import java.awt.Graphics;

import javax.swing.JComponent;

public class MyComponent extends JComponent{

	private static final long serialVersionUID = 1L;
	@Override
		public void paint(Graphics g) {
			/*
			 *construct the font
			 */
			int style=Font.PLAIN;
			int size=24;
			
			/*
			 * create a font
			 */
			Font font = null;
			font=new Font("Nafees Nastaleeq", style, size);			
			
			String text="مصطفی" ;
			
			/*
			 * set the font
			 */
			g.setFont(font);
			/*
			 * draw the string
			 */
			int x=80;
			int y=40;
			g.drawString(text, x, y);
		}

}
