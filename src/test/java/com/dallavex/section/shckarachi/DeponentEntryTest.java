/*
 * Drives the Deponent Entry form through the main window and checks the widgets and tables
 * afterwards. It finds deponents by CNIC or user code and steps through codes, loads a deponent's
 * details and affidavits, and saves an entry first by insert and then by update. It also attaches
 * and removes affidavits while tracking the fee, fills the parties from a case search, and takes
 * deponents from the pending list and releases them. Each test starts from a fresh window with the
 * form open, but all tests share one database created for the class.
 */
package com.dallavex.section.shckarachi;

import static com.dallavex.section.shckarachi.Harness.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Search, load, save, affidavits, case search and the pending list. */
class DeponentEntryTest extends Harness {

	@BeforeAll
	static void createDatabase() throws Exception {
		// Created once for the class, so changes made by one test remain for the others.
		database("entry");
	}

	JList results() {
		// The search result list has no getter and is read by field name.
		return get(idm, "list");
	}

	/**
	 * Fills the fields a save requires, choosing combo items by label; select throws if a label is
	 * missing from the seeded lists.
	 */
	void fill() throws Exception {
		onEdt(() -> {
			idm.getTxt_name_eng().setText("Fatima Bibi");
			idm.getTxt_father_eng().setText("Ghulam Rasool");
			idm.getTxt_resident().setText("Flat 4, Saddar, Karachi");
			idm.getTxt_mobile().setText("0300-1234567");
			select(idm.getCb_casecategory(), "Suit");
			select(idm.getCb_identitytype(), "Form-B");
			select(idm.getCb_relation(), "Wife");
			idm.getTxt_party1().setText("Farah Naz");
			idm.getTxt_party2().setText("Karachi Development Authority");
			select(idm.getCb_party1(), "Plaintiff");
			select(idm.getCb_party2(), "Defendant");
			idm.getCb_insupportof().setSelectedIndex(1);
		});
	}

	@Test
	void searchByCnicLoadsTheDeponent() throws Exception {
		// Values follow the table's column order, giving user 103 one affidavit of type 2 under
		// "Section 151".
		sql("INSERT INTO CFMISIS.AFFIDAVIT_SUBMITED VALUES (900, 2, NULL, 103, 'Section 151')");
		sql("UPDATE CFMISIS.TBLUSERS SET FEE_PAID = 50, AFFIDAVIT_QTY = 1 WHERE USERID = 103");
		// A first CNIC part shorter than five digits is refused before searching.
		assertEquals(List.of("CNIC digit(s) missing; please entry the correct CNIC Number"), shown(() -> {
			idm.getTxt_cnic1().setText("4210");
			idm.getBtnSearch().doClick();
		}));
		onEdt(() -> {
			idm.getTxt_cnic1().setText("42101");
			idm.getTxt_cnic2().setText("1234567");
			idm.getTxt_cnic3().setText("1");
			idm.getBtnSearch().doClick();
		});
		// Two users share this CNIC, so both appear, and doubleClick picks 103 by its id.
		assertArrayEquals(new String[] { "Muhammad Ali", "Muhammad Ali" }, labels(results()));
		onEdt(() -> doubleClick(results(), 103));
		assertEquals("103", idm.getTxt_userid().getText());
		assertEquals("15-03-1980", idm.getTxt_dob().getText());
		assertEquals("Muhammad Ali", idm.getTxt_name_eng().getText());
		assertEquals("محمد علی", idm.getTxt_name_native().getText());
		assertEquals("احمد علی", idm.getTxt_father_native().getText());
		assertTrue(idm.getTxt_resident_native().getText().contains("کراچی"));
		// The tag id is today's date as DDMMYY followed by the user id.
		assertEquals(sql("SELECT TO_CHAR(SYSDATE, 'DDMMYY') FROM DUAL") + "103", idm.getTxt_tagid().getText());
		// The "at" labels show a staff name and computer code on two HTML lines.
		assertEquals("<html>Aslam Khan<p>(100001)", idm.getLbl_atcnic().getText());
		assertEquals("3", idm.getLbl_atphoto().getToolTipText());
		assertEquals("<html>Bilal Ahmed<p>(100002)", ((JLabel) get(idm, "lbl_atcash")).getText());
		assertNotNull(idm.getLblFingerImgField().getIcon());
		assertArrayEquals(new String[] { "Section 151 Counter Affidavit" }, labels(idm.getList_1()));
		// The total fee is the 50 written to FEE_PAID above.
		assertEquals("50", idm.getTxt_total_fee().getText());
		assertEquals("EDITABLE", idm.getLblRec().getText());
		assertTrue(idm.getBtnSave().isEnabled());
	}

	@Test
	void searchByUserCodeAndStepThroughCodes() throws Exception {
		// Next with an empty user code is refused.
		assertEquals(List.of("User Code should not be empty"), shown(() -> ((JButton) get(idm, "btnNext")).doClick()));
		onEdt(() -> {
			idm.getTxt_searchUSERID().setText("102");
			idm.getBtnSearchUSERID().doClick();
		});
		assertArrayEquals(new String[] { "Fatima Bibi" }, labels(results()));
		// Next moves the code from 102 to 103, and Previous twice then goes back through 102 to
		// 101.
		onEdt(() -> ((JButton) get(idm, "btnNext")).doClick());
		assertEquals("103", idm.getTxt_searchUSERID().getText());
		assertArrayEquals(new String[] { "Muhammad Ali" }, labels(results()));
		onEdt(() -> idm.getBtnPrevious().doClick());
		onEdt(() -> idm.getBtnPrevious().doClick());
		assertEquals("101", idm.getTxt_searchUSERID().getText());
		assertEquals(1, results().getModel().getSize());
	}

	@Test
	void saveInsertsTheEntryThenUpdatesIt() throws Exception {
		searchUserCode("102");
		List<String> missing = shown(() -> idm.getBtnSave().doClick());
		// Missing fields are listed as numbered lines in one message, and nothing is inserted.
		assertTrue(missing.get(0).startsWith("1. Father/Husband Name in English must be filled \n2. Residential Address"), missing.get(0));
		assertEquals(0, ((Number) sql("SELECT COUNT(*) FROM CFMISIS.IDENTITY WHERE USERID = 102")).intValue());

		fill();
		// A single Save shows the saved message twice.
		assertEquals(List.of("Record has been saved!!", "Record has been saved!!"), shown(() -> idm.getBtnSave().doClick()));
		assertEquals("Farah Naz", sql("SELECT PARTY1 FROM CFMISIS.IDENTITY WHERE USERID = 102"));
		assertEquals("Ms.", sql("SELECT SALUTATION FROM CFMISIS.TBLUSERS WHERE USERID = 102"));
		assertEquals("O", sql("SELECT JUDICIALSIDE_CODE FROM CFMISIS.TBLUSERS WHERE USERID = 102"));
		assertEquals(2, sql("SELECT ATENTRY FROM CFMISIS.TBLUSERS WHERE USERID = 102"));
		assertNotNull(sql("SELECT MACADDRESS FROM CFMISIS.ENTRY_TRACK WHERE USERID = '102' AND ACTION_ON = 'ENTRY SAVED'"));
		// The statement used for saving is closed once the save ends.
		assertTrue(((java.sql.Statement) get(idm.loadData, "stmt2")).isClosed());

		// a host name that resolves to loopback, which has no hardware address
		set(idm, "ip", java.net.InetAddress.getLoopbackAddress());
		set(idm, "network", null);
		// A second save on the same user must update the existing row. The identity count stays 1
		// while the tracking rows grow to 2.
		onEdt(() -> idm.getTxt_party1().setText("Farah Naz and others"));
		shown(() -> idm.getBtnSave().doClick());
		assertEquals(1, ((Number) sql("SELECT COUNT(*) FROM CFMISIS.IDENTITY WHERE USERID = 102")).intValue());
		assertEquals("Farah Naz and others", sql("SELECT PARTY1 FROM CFMISIS.IDENTITY WHERE USERID = 102"));
		assertEquals(2, ((Number) sql("SELECT COUNT(*) FROM CFMISIS.ENTRY_TRACK WHERE USERID = '102'")).intValue());

		// the saved entry comes back when the deponent is loaded again
		onEdt(() -> idm.getBtnPending().doClick());
		searchUserCode("102");
		assertEquals("Suit", idm.getCb_casecategory().getSelectedItem().toString());
		assertEquals("Form-B", idm.getCb_identitytype().getSelectedItem().toString());
		assertEquals("Defendant", idm.getCb_party2().getSelectedItem().toString());

		sql("UPDATE CFMISIS.TBLUSERS SET LOCK_REC = 1 WHERE USERID = 102");
		// Once LOCK_REC is 1, Save is refused.
		assertEquals(List.of("Record has been locked!!"), shown(() -> idm.getBtnSave().doClick()));
	}

	@Test
	void affidavitsAttachAndRemoveWithTheFee() throws Exception {
		searchUserCode("101");
		fill();
		JComboBox<?> type = get(idm, "cb_affidavittype");
		JButton add = idm.getBtnAdd_at();
		JButton remove = get(idm, "btnDel_at");
		// Add with no affidavit type chosen is refused.
		assertEquals(List.of("All fields marked as (*) must be filled!!"), shown(add::doClick));
		// The first affidavit also saves the entry, hence the two saved messages.
		assertEquals(List.of("Record has been saved!!", "Record has been saved!!"), shown(() -> {
			select(type, "Affidavit in Support");
			add.doClick();
		}));
		onEdt(() -> {
			select(type, "Affidavit of Service");
			add.doClick();
		});
		assertEquals(2, idm.getList_1().getModel().getSize());
		// Two affidavits cost 100, that is 2 × 50, and FEE_PAID and AFFIDAVIT_QTY follow.
		assertEquals("100", idm.getTxt_total_fee().getText());
		assertEquals(100, sql("SELECT FEE_PAID FROM CFMISIS.TBLUSERS WHERE USERID = 101"));
		assertEquals(2, sql("SELECT AFFIDAVIT_QTY FROM CFMISIS.TBLUSERS WHERE USERID = 101"));
		assertEquals(2, ((Number) sql("SELECT COUNT(*) FROM CFMISIS.ENTRY_TRACK WHERE USERID = '101' AND ACTION_ON = 'AFFIDAVIT INSERTED'")).intValue());

		// Remove with nothing selected is refused.
		assertEquals(List.of("Select desire affidavit to remove from user list!!"), shown(remove::doClick));
		// The removed affidavit's id is returned from the event thread so that the database checks
		// can find its rows.
		Object removed = onEdt(() -> {
			idm.getList_1().setSelectedIndex(0);
			Object id = ((TypeEntry) idm.getList_1().getSelectedValue()).getValue();
			remove.doClick();
			return id;
		});
		assertEquals(1, idm.getList_1().getModel().getSize());
		// One affidavit remains, so the fee falls to 50 and the quantity to 1.
		assertEquals("50", idm.getTxt_total_fee().getText());
		assertEquals(0, ((Number) sql("SELECT COUNT(*) FROM CFMISIS.AFFIDAVIT_SUBMITED WHERE AS_ID = " + removed)).intValue());
		assertEquals(1, sql("SELECT AFFIDAVIT_QTY FROM CFMISIS.TBLUSERS WHERE USERID = 101"));
		assertEquals("AFFIDAVIT REMOVED", sql("SELECT ACTION_ON FROM CFMISIS.ENTRY_TRACK WHERE AS_ID = " + removed));
	}

	@Test
	void caseSearchFillsThePartiesAndCaseCode() throws Exception {
		// All four case fields are required before searching.
		assertEquals(List.of("Case Category, Bench, Case No and Case Year must be filled"), shown(() -> idm.getBtn_searchCase().doClick()));
		onEdt(() -> {
			select(idm.getCb_casecategory(), "Constitutional Petition");
			select(idm.getCb_bench(), "Divisional");
			idm.getTxt_caseno().setText("1234");
			idm.getTxt_caseyear().setText("2026");
			idm.getBtn_searchCase().doClick();
		});
		assertEquals("Muhammad Saleem", idm.getTxt_party1().getText());
		assertEquals("Province of Sindh", idm.getTxt_party2().getText());
		// The parties and case code come from the seeded case row.
		assertEquals("CP-D-1234-2026", idm.getTxt_casecode().getText());
	}

	@Test
	void pendingDeponentGoesIntoProcessAndBack() throws Exception {
		JList pending = idm.getPendinglist().getList();
		// The pending list fills in the background, so the test polls for up to a minute.
		waitFor(() -> pending.getModel().getSize() >= 2);
		// AVAIL '1' marks user 101 as taken, so opening it is refused.
		sql("UPDATE CFMISIS.PENDING_AFFIDAVIT SET AVAIL = '1' WHERE USERID = 101");
		assertEquals(List.of("Record already in process"), shown(() -> doubleClick(pending, 101)));

		onEdt(() -> doubleClick(pending, 103));
		assertEquals("103", idm.getTxt_userid().getText());
		// Opening 103 marks it as taken and counts one deponent in process.
		assertEquals("1", sql("SELECT AVAIL FROM CFMISIS.PENDING_AFFIDAVIT WHERE USERID = 103"));
		assertEquals(1, idm.getPendingcounter());
		// Pending releases the deponent and clears the form.
		onEdt(() -> idm.getBtnPending().doClick());
		assertEquals("0", sql("SELECT AVAIL FROM CFMISIS.PENDING_AFFIDAVIT WHERE USERID = 103"));
		assertEquals("", idm.getTxt_userid().getText());

		onEdt(() -> doubleClick(pending, 103));
		// Closing the entry form also releases the open deponent.
		onEdt(() -> idm.getInternalFrame().doDefaultCloseAction());
		assertEquals("0", sql("SELECT AVAIL FROM CFMISIS.PENDING_AFFIDAVIT WHERE USERID = 103"));
		// Resets user 101 so that later tests find it free.
		sql("UPDATE CFMISIS.PENDING_AFFIDAVIT SET AVAIL = '0' WHERE USERID = 101");
	}
}
