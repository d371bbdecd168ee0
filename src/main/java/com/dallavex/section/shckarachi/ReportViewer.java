/*
 * Shows a compiled JasperReports report in an internal frame and links its toolbar to audit and
 * locking actions on the main form. The full constructor loads the report from a stream, fills it
 * on the given connection and puts a JRViewer in the content pane. The second toolbar button then
 * acts on the launching button's action command, either writing an audit entry through
 * trackReporting or locking the user's record through lockRecord. Closing the frame re-enables the
 * launching button or date picker.
 */
package com.dallavex.section.shckarachi;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.InputStream;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.HashMap;

import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.event.InternalFrameAdapter;
import javax.swing.event.InternalFrameEvent;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.util.JRLoader;
import net.sf.jasperreports.view.JRViewer;

import org.jdesktop.swingx.JXDatePicker;

public class ReportViewer extends JInternalFrame {
	private static final long serialVersionUID = 1L;
	private Connection con=null;
	/**
	 * Button that opened the viewer; its action command decides what the toolbar button records,
	 * and it is re-enabled on close.
	 */
	private JButton parentObj=null;
	private JXDatePicker parentPicker=null;
	private LoadData loadData;
	private Identitysection_Mainfrm parentClass=null;
	public ReportViewer(){
		super("Report Viewer",true,true,true,true);
		// Closing hands control back to whichever launcher is set, then disposes the frame.
		addInternalFrameListener(new InternalFrameAdapter(){
			public void internalFrameClosing(InternalFrameEvent e){
				if (getParentObject()!=null){
					getParentObject().setEnabled(true);
				}
				if (getParentPicker()!=null){
					getParentPicker().setEnabled(true);
				}
				dispose();
			}
		});
		setBounds(100,100,450,300);
		setDefaultCloseOperation(JInternalFrame.DISPOSE_ON_CLOSE);
		
	}
	public ReportViewer(InputStream reportStream, HashMap parameter, Connection con, JButton parentObj, LoadData ld,Identitysection_Mainfrm idm){
		// Runs the no-argument constructor first so the close listener and bounds exist, and
		// stores the collaborators before the fill so the toolbar listener can reach them.
		this();
		this.con=con;
		this.parentObj=parentObj;
		setLoadData(ld);
		setParentClass(idm);
		try {
			JasperReport report = (JasperReport)JRLoader.loadObject(reportStream);
			// The fill runs the report's queries on the caller's connection. If it fails, the
			// frame stays empty and the error is shown.
			JasperPrint print = JasperFillManager.fillReport(report, parameter, getConnection());
			JRViewer viewer=new JRViewer(print);
			Container c=getContentPane();
			c.setLayout(new BorderLayout());
			c.add(viewer);
			// Hide the viewer's first toolbar button and track use of the second one
			((JButton)((JPanel)viewer.getComponent(0)).getComponent(0)).setVisible(false);
			((JButton)((JPanel)viewer.getComponent(0)).getComponent(1)).addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {
					// Commands are compared exactly: GenerateAffidavite locks the record, the
					// three report commands log a labelled entry with the main form's reporting
					// date, and any other command records nothing. Example: GenerateReport with
					// date D logs DAILY REPORT GENERATED(D).
					if (getParentObject().getActionCommand().compareTo("GenerateAffidavite")==0){
						lockRecord();
					}
					else if (getParentObject().getActionCommand().compareTo("GenerateReport")==0){
						trackReporting("DAILY REPORT GENERATED("+ getParentClass().getReportingDate() + ")");
					}
					else if (getParentObject().getActionCommand().compareTo("ConsolidateReport")==0){
						trackReporting("CONSOLIDATE REPORT GENERATED(" + getParentClass().getReportingDate() + ")");
					}
					else if (getParentObject().getActionCommand().compareTo("GenerateReportIAR")==0){
						trackReporting("INDIVIDUAL AMOUNT REPORT GENERATED(" + getParentClass().getReportingDate() + ")");
					}
				}
			});
		} catch (JRException e) {
			e.printStackTrace();
			JOptionPane.showMessageDialog(null,e.getMessage(),"ERROR",JOptionPane.ERROR_MESSAGE);
		}
	}
	/**
	 * The main form builds the entry from the user id field, login, IP and MAC addresses, the
	 * action text and the literal string NULL, and LoadData inserts it; network and SQL failures
	 * are only printed.
	 */
	public void trackReporting(String actionon) {
		try {
			getLoadData().insert_trackrecord(getParentClass().insert_entrytrack(getParentClass().getTxt_userid().getText(), getParentClass().getUserLogin(), getParentClass().getIPAddress(), getParentClass().getMacAddress(), actionon, "NULL"));
		} catch (UnknownHostException e) {
			e.printStackTrace();
		} catch (SocketException e) {
			e.printStackTrace();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
	public void lockRecord() {
		try {
			// Sets LOCK_REC to 1 for the id in the user id field, doubling single quotes so the id
			// stays inside the SQL literal (O'Neil becomes O''Neil); if this throws, none of the
			// form updates below run.
			getLoadData().update_recordstatus("UPDATE CFMISIS.TBLUSERS SET LOCK_REC=1 WHERE USERID='" + getParentClass().getTxt_userid().getText().replace("'", "''") + "'");
			// Only after the update succeeds does the main form show LOCKED in teal, disable its
			// fields and reset its pending counter.
			getParentClass().getLblRec().setText("LOCKED");
			getParentClass().getLblRec().setForeground(new Color(0,128,128));
			getParentClass().setEnabled_Fields(false);
			getParentClass().setPendingcounter(0);
			try {
				// The audit insert runs last; an SQLException from it reaches the outer catch
				// after the form already shows the lock.
				getLoadData().insert_trackrecord(getParentClass().insert_entrytrack(getParentClass().getTxt_userid().getText(), getParentClass().getUserLogin(), getParentClass().getIPAddress(), getParentClass().getMacAddress(), "AFFIDAVIT GENERATED", "NULL"));
			} catch (UnknownHostException e) {
				e.printStackTrace();
			} catch (SocketException e) {
				e.printStackTrace();
			}
		} catch (SQLException e1) {
			e1.printStackTrace();
		}
	}
	public Connection getConnection(){
		return con;
	}
	public JButton getParentObject(){
		return parentObj;
	}
	public JXDatePicker getParentPicker(){
		return parentPicker;
	}
	public LoadData getLoadData() {
		return loadData;
	}
	public void setLoadData(LoadData loadData) {
		this.loadData = loadData;
	}
	public Identitysection_Mainfrm getParentClass() {
		return parentClass;
	}
	public void setParentClass(Identitysection_Mainfrm parentClass) {
		this.parentClass = parentClass;
	}
}
