/*
 * Loads the Oracle JDBC driver when constructed and opens connections whose JDBC URL is the first
 * line of ConnectionFile.txt, resolved against the working directory. The Splash passed to the
 * constructor is only stored for getObject. Each getConnection call raises a counter and replaces
 * the held connection.
 */
package com.dallavex.section.shckarachi;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

public class DBConnection {
	
	
	String urls[];
	String url;
	
	Splash parentObject=null;
	
	public DBConnection(Splash obj) throws Exception {
		try {
			Class.forName("oracle.jdbc.OracleDriver");
			
			setObject(obj);			
		} catch (ClassNotFoundException e) {
			throw e;
		}

	}

	int connectionIndex=-1;
	private Connection con = null;

	/**
	 * An SQLException from the driver is printed and swallowed, so a refused login or bad URL
	 * returns null. A missing or unreadable file still propagates as an Exception.
	 */
	public Connection getConnection(String user, String pass) throws Exception {
		connectionIndex++;
		System.out.println(connectionIndex);
		con = null;
		String path;
		try {
			path="\\\\fileserver.example\\d\\JavaProjects\\ConnectionFile.txt";			
		    BufferedReader bf = new BufferedReader(new FileReader(new File("ConnectionFile.txt").getAbsolutePath()));
		    String aLine = bf.readLine();
		    bf.close();
		    con = DriverManager.getConnection(aLine,user,pass);
		    System.out.println(path);
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return con;
	}
	
	public void setObject(Splash obj)
	{
		parentObject=obj;
	}
	public Splash getObject()
	{
		return parentObject;
	}
}
