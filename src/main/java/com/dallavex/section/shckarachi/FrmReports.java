/*
 * Presents a desktop sub-window for producing three compiled report types: a daily transaction
 * report, a consolidated report over a date range, and an individual amount report. Each section's
 * button reads its date picker(s) and calls its call_* method. That method fills a parameter map,
 * opens the matching .jasper resource and builds a ReportViewer sized to the main window's desktop
 * pane. It then adds the viewer to that pane and disables the button that launched it. Connection
 * and main window are stored at construction and shared by all three report paths.
 */
package com.dallavex.section.shckarachi;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyVetoException;
import java.io.InputStream;
import java.net.URL;
import java.sql.Connection;
import java.text.SimpleDateFormat;
import java.util.HashMap;

import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.LineBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.InternalFrameAdapter;
import javax.swing.event.InternalFrameEvent;

import org.jdesktop.swingx.JXDatePicker;

/**
 * Closing the frame re-enables the button that opened it, so that button is expected to have been
 * disabled by the caller while this frame is open.
 */
public class FrmReports extends JInternalFrame {

	private static final long serialVersionUID = 1L;
	
	/**
	 * Created on first call to its getter, which the constructor makes while laying out the daily
	 * section.
	 */
	private JXDatePicker cb_datepicker=null;
	/**
	 * Each viewer field holds the most recent viewer of its kind and is overwritten on every
	 * generate click.
	 */
	ReportViewer dailyReportViewer=null;
	ReportViewer amountReportViewer=null;
	ReportViewer consolidateReportViewer=null;
	private Connection con=null;
	
	private Identitysection_Mainfrm IDM=null;
	
	/**
	 * Button from the caller that opened this frame, re-enabled when the frame closes.
	 */
	private JButton parentObject=null;
	
	public JButton getParentObject() {
		return parentObject;
		
	}
	
			
	public FrmReports(Connection con,Identitysection_Mainfrm IDM,JButton parentObject) {
		
		// The closing handler runs before the DISPOSE_ON_CLOSE behaviour set below, so the parent
		// button is re-enabled for every close.
		addInternalFrameListener(new InternalFrameAdapter() {
			@Override
			public void internalFrameClosing(InternalFrameEvent arg0) {
				getParentObject().setEnabled(true);
				dispose();
	
	
			}
		});		
		// Stored before any report button exists, since every call_* method reads the connection
		// and main window through these getters.
		setCon(con);
		setIDM(IDM);
		this.parentObject=parentObject;
		
		
		setClosable(true);
		setTitle("Generate Transaction Reports");
		setIconifiable(true);
		
		setBounds(100, 100, 334, 377);
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		JPanel panel = new JPanel();
		getContentPane().add(panel, BorderLayout.CENTER);
		// A null layout means every child is placed by the absolute setBounds values given here.
		panel.setLayout(null);
		
		JPanel panel_1 = new JPanel();
		panel_1.setBounds(10, 11, 298, 91);
		panel_1.setBorder(new TitledBorder(new LineBorder(Color.BLACK),"Daily Report", TitledBorder.LEADING, TitledBorder.TOP, new Font("Tahoma", Font.BOLD, 12), new Color(0, 128, 128)));
		panel.add(panel_1);
		panel_1.setLayout(null);
		
		JLabel lblNewLabel = new JLabel("Select Date:");
		lblNewLabel.setBounds(10, 24, 78, 21);
		panel_1.add(lblNewLabel);
		lblNewLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
		// Calling the lazy getter both builds the picker and adds it to the panel.
		panel_1.add(getCb_datepicker());
		
		
		btnGenerateReport = new JButton("Generate Report");
		btnGenerateReport.setActionCommand("GenerateReport");
		btnGenerateReport.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		btnGenerateReport.setBounds(98, 58, 143, 23);
		panel_1.add(btnGenerateReport);
		
		JPanel panel_2 = new JPanel();
		panel_2.setBounds(10, 113, 298, 125);
		panel_2.setBorder(new TitledBorder(new LineBorder(Color.BLACK),"Consolidate Report", TitledBorder.LEADING, TitledBorder.TOP, new Font("Tahoma", Font.BOLD, 12), new Color(0, 128, 128)));
		panel.add(panel_2);
		panel_2.setLayout(null);
		
		JLabel lblSelectFromDate = new JLabel("Select From Date:");
		lblSelectFromDate.setFont(new Font("Tahoma", Font.BOLD, 12));
		lblSelectFromDate.setBounds(10, 26, 113, 21);
		
		panel_2.add(lblSelectFromDate);
		panel_2.add(getCb_fromdatePicker());
		
		JLabel lblSelectToDate = new JLabel("Select To Date:");
		lblSelectToDate.setFont(new Font("Tahoma", Font.BOLD, 12));
		lblSelectToDate.setBounds(10, 58, 113, 21);
		panel_2.add(lblSelectToDate);
		panel_2.add(getCb_todatePicker());
		
		
		btnConsolidate = new JButton("Consolidate Report");
		btnConsolidate.setActionCommand("ConsolidateReport");
		btnConsolidate.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				
				
				// The consolidated path uses a month-name pattern, unlike the numeric dd-MM-yyyy
				// used by the other two sections, and upper-cases the result before passing it on.
				SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy");
				String from_date = sdf.format(getCb_fromdatePicker().getDate());	
				String to_date = sdf.format(getCb_todatePicker().getDate());	
				
				// The reporting date shown by the main window becomes a range label of the form
				// "from to to".
				getIDM().setReportingDate(from_date + " to " + to_date);
				
				//call report function
				call_consolidatereport(from_date.toUpperCase(),to_date.toUpperCase());
				
								
				
			}
		});
		btnConsolidate.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		btnConsolidate.setBounds(133, 93, 143, 23);
		panel_2.add(btnConsolidate);
		
		JPanel panel_3 = new JPanel();
		panel_3.setLayout(null);
		panel_3.setBorder(new TitledBorder(new LineBorder(Color.BLACK),"Individual Amount Report", TitledBorder.LEADING, TitledBorder.TOP, new Font("Tahoma", Font.BOLD, 12), new Color(0, 128, 128)));
		panel_3.setBounds(10, 249, 298, 91);
		panel.add(panel_3);
		
		JLabel label = new JLabel("Select Date:");
		label.setFont(new Font("Tahoma", Font.BOLD, 12));
		label.setBounds(10, 24, 78, 21);
		panel_3.add(label);
		panel_3.add(getCb_IAR_datePicker());
		
		
		btn_IAR = new JButton("Generate Report");
		btn_IAR.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// format needs a non-null date; the picker is seeded with the current time when
				// created.
				SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
				String report_date = sdf.format(getCb_IAR_datePicker().getDate());				
				
				// The judicial side comes from the main window's state, not from this frame.
				String judicialside=getIDM().getJudicialSide();
				
				//call report function
				call_dailyamountreport(report_date,judicialside);
				
				
				
			}
		});
		btn_IAR.setActionCommand("GenerateReportIAR");
		btn_IAR.setBounds(98, 58, 143, 23);
		panel_3.add(btn_IAR);
		
		btnGenerateReport.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				
			
				// Same numeric pattern as the picker's display format, so the report receives the
				// date as the user sees it.
				SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
				String report_date = sdf.format(getCb_datepicker().getDate());
				
				// Unlike the individual amount path, the daily path also records the chosen date
				// on the main window.
				getIDM().setReportingDate(report_date);
				
				String judicialside=getIDM().getJudicialSide();
				
				//call report function
				call_dailyreport(report_date,judicialside);
				
				
				
			}
		});
		
		
		setVisible(true);
		
		
		
	}
	/**
	 * Lazily builds the daily picker on first call and returns the same instance afterwards; it
	 * defaults to the current time and displays dd-MM-yyyy.
	 */
	public JXDatePicker getCb_datepicker() {
		if (cb_datepicker == null) {
			cb_datepicker = new JXDatePicker();
			cb_datepicker.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
			cb_datepicker.setBounds(98, 23, 143, 24);
			cb_datepicker.setEnabled(true);
			cb_datepicker.getEditor().setBackground(SystemColor.info);
			cb_datepicker.setBackground(SystemColor.info);
			cb_datepicker.setFont(new Font("Tahoma", Font.BOLD, 12));
			
			cb_datepicker.setDateInMillis(System.currentTimeMillis());
			cb_datepicker.setOpaque(false);
			cb_datepicker.setFormats(new String[] { "dd-MM-yyyy" });
			cb_datepicker.setPreferredSize(new Dimension(143, 47));
		}
		return cb_datepicker;
	}
	
	/**
	 * Opens the daily transaction report for one date and side, passing them as P_DATE and
	 * P_JUDICIALSIDE.
	 */
	public void call_dailyreport(String report_date,String judicialSide ) {

		HashMap parameters = new HashMap();
		
		parameters.put("P_DATE", report_date);
		parameters.put("P_JUDICIALSIDE", judicialSide);
		
		// Resolved relative to this class's package, so the compiled report must sit in a reports
		// folder beside it.
		InputStream in=getClass().getResourceAsStream("reports/transaction.jasper");
		
		// The viewer receives the triggering button along with the connection, the main window's
		// loadData value and the main window.
		dailyReportViewer = new ReportViewer(in, parameters, getCon(),getBtnGenerateReport(),getIDM().loadData,getIDM());
		// Fills the desktop pane at its size when the report is opened.
		dailyReportViewer.setBounds(0, 0, getIDM().getDesktopPane().getWidth(),getIDM().getDesktopPane().getHeight());
		dailyReportViewer.setVisible(true);
		
						
		getIDM().getDesktopPane().add(dailyReportViewer);
		
		
		// Disabling the button blocks further clicks while the button stays disabled.
		getBtnGenerateReport().setEnabled(false);
		
		
		// Selecting brings the new viewer to the front; if a listener vetoes, the trace is printed
		// and the viewer stays open but unselected.
		try {
			dailyReportViewer.setSelected(true);
			} catch (PropertyVetoException e) {
			  e.printStackTrace();
			}

	}
	public Connection getCon() {
		return con;
	}
	public void setCon(Connection con) {
		this.con = con;
	}
	
	public Identitysection_Mainfrm getIDM() {
		return IDM;
	}

	public void setIDM(Identitysection_Mainfrm iDM) {
		IDM = iDM;
	}
	
	
	
	private JButton btnGenerateReport;
	private JXDatePicker cb_fromdatePicker;
	private JXDatePicker cb_todatePicker;
	private JButton btnConsolidate;
	private JXDatePicker cb_IAR_datePicker;
	private JButton btn_IAR;
	public JButton getBtnGenerateReport() {
		return btnGenerateReport;
	}
	/**
	 * Lazily built "from" picker for the consolidated range, defaulting to the current time.
	 */
	public JXDatePicker getCb_fromdatePicker() {
		if (cb_fromdatePicker == null) {
			cb_fromdatePicker = new JXDatePicker();
			cb_fromdatePicker.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
			cb_fromdatePicker.getEditor().setBackground(SystemColor.info);
			cb_fromdatePicker.setPreferredSize(new Dimension(143, 47));
			cb_fromdatePicker.setOpaque(false);
			// Matches the dd-MMM-yyyy pattern used when the consolidated button formats this date.
			cb_fromdatePicker.setFormats(new String[] { "dd-MMM-yyyy" });
			cb_fromdatePicker.setFont(new Font("Tahoma", Font.BOLD, 12));
			cb_fromdatePicker.setEnabled(true);
			cb_fromdatePicker.setDateInMillis(System.currentTimeMillis());
			cb_fromdatePicker.setBackground(SystemColor.info);
			cb_fromdatePicker.setBounds(133, 26, 143, 24);
		}
		return cb_fromdatePicker;
	}
	public JXDatePicker getCb_todatePicker() {
		if (cb_todatePicker == null) {
			cb_todatePicker = new JXDatePicker();
			cb_todatePicker.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
			cb_todatePicker.getEditor().setBackground(SystemColor.info);
			cb_todatePicker.setPreferredSize(new Dimension(143, 47));
			cb_todatePicker.setOpaque(false);
			cb_todatePicker.setFormats(new String[] { "dd-MMM-yyyy" });
			cb_todatePicker.setFont(new Font("Tahoma", Font.BOLD, 12));
			cb_todatePicker.setEnabled(true);
			cb_todatePicker.setDateInMillis(System.currentTimeMillis());
			cb_todatePicker.setBackground(SystemColor.info);
			cb_todatePicker.setBounds(133, 58, 143, 24);
		}
		return cb_todatePicker;
	}
	/**
	 * Opens the consolidated report for a date range; no check is made that from_date is before
	 * to_date.
	 */
	public void call_consolidatereport(String from_date, String to_date ) {

		HashMap parameters = new HashMap();
		
		// Parameter names differ from the daily report's and must match those declared in the
		// compiled report.
		parameters.put("FromDate", from_date);
		parameters.put("ToDate", to_date);
		
		InputStream in=getClass().getResourceAsStream("reports/transaction_monthly.jasper");
		
		consolidateReportViewer = new ReportViewer(in, parameters, getCon(),getBtnConsolidate(),getIDM().loadData,getIDM());
		consolidateReportViewer.setBounds(0, 0, getIDM().getDesktopPane().getWidth(),getIDM().getDesktopPane().getHeight());
		consolidateReportViewer.setVisible(true);
		
						
		getIDM().getDesktopPane().add(consolidateReportViewer);
		
		
		getBtnConsolidate().setEnabled(false);
		
		
		try {
			consolidateReportViewer.setSelected(true);
			} catch (PropertyVetoException e) {
			  e.printStackTrace();
			}

	}
	public JButton getBtnConsolidate() {
		return btnConsolidate;
	}
	/**
	 * Lazily built picker for the individual amount report, defaulting to the current time.
	 */
	public JXDatePicker getCb_IAR_datePicker() {
		if (cb_IAR_datePicker == null) {
			cb_IAR_datePicker = new JXDatePicker();
			
			cb_IAR_datePicker.getEditor().setBackground(SystemColor.info);
			cb_IAR_datePicker.setPreferredSize(new Dimension(143, 47));
			cb_IAR_datePicker.setOpaque(false);
			cb_IAR_datePicker.setFormats(new String[] { "dd-MM-yyyy" });
			cb_IAR_datePicker.setFont(new Font("Tahoma", Font.BOLD, 12));
			cb_IAR_datePicker.setEnabled(true);
			cb_IAR_datePicker.setDateInMillis(System.currentTimeMillis());
			cb_IAR_datePicker.setBackground(SystemColor.info);
			cb_IAR_datePicker.setBounds(98, 23, 143, 24);
		}
		return cb_IAR_datePicker;
	}
	public JButton getBtn_IAR() {
		return btn_IAR;
	}
	/**
	 * Opens the individual amount report for one date and side; this report also needs the folder
	 * holding its subreports.
	 */
	public void call_dailyamountreport(String report_date,String judicialSide ) {

		
		
		// directory of the report, passed on so the subreports can be found
		URL  resource = getClass().getResource("reports/daily_count_affidavit.jasper");
		// The resource URL's text still ends with the report's file name at this point.
		String dir=resource.toString();
		// Removing the file name leaves the folder path with its trailing slash, e.g.
		// ".../reports/daily_count_affidavit.jasper" becomes ".../reports/".
		dir=dir.replaceAll("daily_count_affidavit.jasper", "");
		
		
		HashMap parameters = new HashMap();
		
		// SUBREPORT_DIR lets the report locate subreport files in the same folder as itself.
		parameters.put("SUBREPORT_DIR", dir);
		parameters.put("report_date", report_date);
		parameters.put("judicial_side", judicialSide);
		
		// The resource is opened a second time as a stream because the viewer takes an
		// InputStream, not the URL.
		InputStream in=getClass().getResourceAsStream("reports/daily_count_affidavit.jasper");
		
		amountReportViewer = new ReportViewer(in, parameters, getCon(),getBtn_IAR(),getIDM().loadData,getIDM());
		amountReportViewer.setBounds(0, 0, getIDM().getDesktopPane().getWidth(),getIDM().getDesktopPane().getHeight());
		amountReportViewer.setVisible(true);
		
						
		getIDM().getDesktopPane().add(amountReportViewer);
		
		
		// The individual amount button is disabled in the same way as the other two report
		// buttons.
		getBtn_IAR().setEnabled(false);
		
		
		try {
			amountReportViewer.setSelected(true);
			} catch (PropertyVetoException e) {
			  e.printStackTrace();
			}
	}
}
