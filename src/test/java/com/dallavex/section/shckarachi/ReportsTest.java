/*
 * Checks the affidavit report and three transaction reports by reading the text their
 * JasperReports viewers hold, and checks what each Print writes back to the database.
 * createDatabase sets fees, quantities and sides on users 101 to 103. It also adds identity rows
 * dated today and yesterday, and two submitted affidavits for 101; the expected figures follow
 * from these rows. text flattens the viewer's printed text, and print clicks the viewer's Print
 * and waits for its message. The tests use idm and messages inherited from Harness.
 */
package com.dallavex.section.shckarachi;

import static com.dallavex.section.shckarachi.Harness.*;
import static org.junit.jupiter.api.Assertions.*;

import java.text.SimpleDateFormat;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JPanel;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.sf.jasperreports.engine.JRPrintElement;
import net.sf.jasperreports.engine.JRPrintPage;
import net.sf.jasperreports.engine.JRPrintText;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.view.JRViewer;

/** The affidavit and the transaction reports, with their Print. */
class ReportsTest extends Harness {

	@BeforeAll
	static void createDatabase() throws Exception {
		database("reports");
		// Fees are affidavit count times 50: user 101 has 2 × 50 = 100, user 102 has 1 × 50 = 50,
		// and user 103 has 3 × 50 = 150.
		sql("UPDATE CFMISIS.TBLUSERS SET JUDICIALSIDE_CODE = 'A', FEE_PAID = 100, AFFIDAVIT_QTY = 2, ATCASH = 2, SALUTATION = 'Mr.', RELATION = 'Son', USERFNAME_ENG = 'Ahmed Ali' WHERE USERID = 101");
		sql("UPDATE CFMISIS.TBLUSERS SET JUDICIALSIDE_CODE = 'A', FEE_PAID = 50, AFFIDAVIT_QTY = 1, ATCASH = 3 WHERE USERID = 102");
		sql("UPDATE CFMISIS.TBLUSERS SET JUDICIALSIDE_CODE = 'O', FEE_PAID = 150, AFFIDAVIT_QTY = 3, ATCASH = 2 WHERE USERID = 103");
		// Users 101 and 102 are dated today and 103 yesterday, which splits the daily and
		// consolidated figures.
		sql("INSERT INTO CFMISIS.IDENTITY(USERID, ENTRY_DATE, CASENAMECODE, PARTY1, PARTY2) VALUES (101, TRUNC(SYSDATE), 3, 'Muhammad Ali', 'The State'),"
				+ " (102, TRUNC(SYSDATE), 3, 'Fatima Bibi', 'The State'), (103, TRUNC(SYSDATE) - 1, 2, 'Ali', 'KDA')");
		// Two affidavits for 101: one with the remark 'Section 151' and one with a NULL remark,
		// which the report prints as "-".
		sql("INSERT INTO CFMISIS.AFFIDAVIT_SUBMITED VALUES (1, 1, NULL, 101, 'Section 151'), (2, 3, NULL, 101, NULL)");
	}

	static String text(ReportViewer viewer) {
		// The viewer's JasperPrint is read from its field named jasperPrint through get.
		JasperPrint print = get(find(viewer.getContentPane(), JRViewer.class), "jasperPrint");
		StringBuilder text = new StringBuilder();
		// Walks the pages, then their elements, and follows each text with '|', so the assertions
		// can match neighbouring values such as "2|100|".
		for (JRPrintPage page : print.getPages())
			for (JRPrintElement element : page.getElements())
				if (element instanceof JRPrintText)
					text.append(((JRPrintText) element).getFullText()).append('|');
		return text.toString();
	}

	/** Clicks the viewer's Print, and waits for the message of the thread the viewer prints on, so that it lands in no later test. */
	static void print(ReportViewer viewer) throws Exception {
		// The Print button is reached by position: child 1 of the JRViewer's first child panel.
		shown(() -> ((JButton) ((JPanel) find(viewer.getContentPane(), JRViewer.class).getComponent(0)).getComponent(1)).doClick());
		waitFor(() -> !messages.isEmpty());
	}

	/**
	 * Formats the JVM's current date, so "dd-MM-yyyy" gives the date the report actions embed.
	 */
	static String today(String pattern) {
		return new SimpleDateFormat(pattern).format(new java.util.Date());
	}

	@Test
	void affidavitShowsTheDeponentAndPrintLocksTheRecord() throws Exception {
		// User 102 has no submitted affidavits, so Affidavit only raises the message.
		searchUserCode("102");
		assertEquals(List.of("Affidavit(s) must be attached against the desire user"), shown(() -> idm.getBtnAffidavite().doClick()));
		onEdt(() -> idm.getBtnPending().doClick());
		searchUserCode("101");
		onEdt(() -> idm.getBtnAffidavite().doClick());
		String text = text(idm.myReportViewer);
		assertTrue(text.contains("I, Mr. Muhammad Ali, Son of Ahmed Ali, holding CNIC 42101-1234567-1"), text);
		assertTrue(text.contains("High Court Appeal"), text);
		assertTrue(text.contains("Section 151|Affidavit in Support|"), text);
		assertTrue(text.contains("-|Affidavit of Service|"), text);
		// Two affidavits at Rs. 50 each give the Rs. 100 stored as FEE_PAID.
		assertTrue(text.contains("Affidavits: 2    Fee per affidavit: Rs. 50    Total fee: Rs. 100"), text);
		assertTrue(text.contains("@CNIC: Aslam Khan(100001)"), text);

		print(idm.myReportViewer);
		// Printing locks the record: LOCK_REC becomes 1, the label reads LOCKED, Save is disabled
		// and one tracking row is written.
		assertEquals(1, sql("SELECT LOCK_REC FROM CFMISIS.TBLUSERS WHERE USERID = 101"));
		assertEquals("LOCKED", idm.getLblRec().getText());
		assertFalse(idm.getBtnSave().isEnabled());
		assertEquals(1, ((Number) sql("SELECT COUNT(*) FROM CFMISIS.ENTRY_TRACK WHERE USERID = '101' AND ACTION_ON = 'AFFIDAVIT GENERATED'")).intValue());
	}

	@Test
	void transactionReportsComputeFromTheDatabase() throws Exception {
		onEdt(() -> idm.getBtnReport().doClick());
		FrmReports frm = idm.frmReport;
		// With IDENTITY unreadable, Generate raises exactly one message, and the viewer it leaves
		// is closed before the real run.
		assertEquals(1, shownWithout("CFMISIS.IDENTITY", () -> frm.getBtnGenerateReport().doClick()).size());
		onEdt(() -> frm.dailyReportViewer.doDefaultCloseAction());
		onEdt(() -> frm.getBtnGenerateReport().doClick());
		String daily = text(frm.dailyReportViewer);
		// Only 101 and 102, dated today, appear: 2 deponents, 2 + 1 = 3 affidavits and 100 + 50 =
		// 150 in fees.
		assertTrue(daily.contains("101|Muhammad Ali|42101-1234567-1|2|100|102|Fatima Bibi|42201-7654321-2|1|50|"), daily);
		assertTrue(daily.contains("Total deponents: 2|3|150|"), daily);
		print(frm.dailyReportViewer);
		assertEquals(1, ((Number) sql("SELECT COUNT(*) FROM CFMISIS.ENTRY_TRACK WHERE ACTION_ON = 'DAILY REPORT GENERATED(" + today("dd-MM-yyyy") + ")'")).intValue());

		onEdt(() -> {
			// The from-date is moved 86400000 ms, one day, back, the same offset used for
			// yesterday below.
			frm.getCb_fromdatePicker().setDate(new java.util.Date(System.currentTimeMillis() - 86400000L));
			frm.getBtnConsolidate().doClick();
		});
		String consolidated = text(frm.consolidateReportViewer);
		String yesterday = new SimpleDateFormat("dd-MM-yyyy").format(new java.util.Date(System.currentTimeMillis() - 86400000L));
		// Yesterday has user 103 alone (1, 3, 150) and today has 101 and 102 (2, 3, 150), which
		// gives totals of 3, 6 and 300.
		assertTrue(consolidated.contains(yesterday + "|1|3|150|" + today("dd-MM-yyyy") + "|2|3|150|Total|3|6|300|"), consolidated);
		print(frm.consolidateReportViewer);
		assertEquals(1, ((Number) sql("SELECT COUNT(*) FROM CFMISIS.ENTRY_TRACK WHERE ACTION_ON LIKE 'CONSOLIDATE REPORT GENERATED(%'")).intValue());

		onEdt(() -> frm.getBtn_IAR().doClick());
		String amounts = text(frm.amountReportViewer);
		// The total amount, 150, is the 100 and 50 of the two rows.
		assertTrue(amounts.contains("100002|Bilal Ahmed|1|2|100|100003|Sana Iqbal|1|1|50|Total amount|150|"), amounts);
		print(frm.amountReportViewer);
		assertEquals(1, ((Number) sql("SELECT COUNT(*) FROM CFMISIS.ENTRY_TRACK WHERE ACTION_ON LIKE 'INDIVIDUAL AMOUNT REPORT GENERATED(%'")).intValue());
	}
}
