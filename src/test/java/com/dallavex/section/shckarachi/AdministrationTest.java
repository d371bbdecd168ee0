/*
 * Drives the administration forms of the main window as a user would and checks both the widgets
 * and the database afterwards. It covers the under-section, affidavit-type and party-type lookup
 * forms, task assignment with its one-holder-per-task rule, unlocking, copying an entry or
 * particulars between user ids, and changing a password. Each test clicks buttons on the event
 * thread through Harness and reads the dialogs that appear as a list of messages. All tests share
 * one database created for the class, while Harness opens a fresh main window before each test and
 * closes it after.
 */
package com.dallavex.section.shckarachi;

import static com.dallavex.section.shckarachi.Harness.*;
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Container;
import java.util.List;

import javax.swing.JCheckBox;
import javax.swing.JList;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Lookup lists, tasks, unlock, copy and change password. */
class AdministrationTest extends Harness {

	@BeforeAll
	static void createDatabase() throws Exception {
		// Runs once for the class, so rows written by one test remain visible to the others.
		database("administration");
	}

	static void tick(JCheckBox box) {
		// setSelected fires no mouse event, so the box is flipped first and then a single click is
		// handed to its mouse listeners, where the form reacts.
		box.setSelected(!box.isSelected());
		click(box, 1);
	}

	@Test
	void underSectionsAddAndEdit() throws Exception {
		onEdt(() -> idm.getBtnUnderSection().doClick());
		FrmUnderSection frm = idm.frmUnderSection;
		// The seeded table has three under-sections.
		assertEquals(3, frm.getList().getModel().getSize());
		// Saving with only a description, and the article still empty, must be refused with one
		// message.
		assertEquals(List.of("Must fill all fields!!"), shown(() -> {
			frm.getBtnAdd().doClick();
			frm.getTxt_description().setText("Section 561-A");
			frm.getBtnSave().doClick();
		}));
		onEdt(() -> {
			frm.getTxt_article().setText("CrPC");
			frm.getBtnSave().doClick();
		});
		// The new entry is the fourth and is shown as its description followed by the article in
		// parentheses.
		assertEquals("Section 561-A(CrPC)", labels(frm.getList())[3]);
		onEdt(() -> {
			// doubleClick looks the entry up by its id, not its position, so 4 is the new row's
			// US_ID, matching the query below.
			doubleClick(frm.getList(), 4);
			frm.getBtnEdit().doClick();
			frm.getTxt_article().setText("Cr.P.C.");
			frm.getBtnSave().doClick();
		});
		assertEquals("Cr.P.C.", sql("SELECT ARTICLE FROM CFMISIS.UNDER_SECTION WHERE US_ID = 4"));
		assertEquals(4, frm.getList().getModel().getSize());
	}

	@Test
	void affidavitTypesAddAndEdit() throws Exception {
		// There is no getter for this button, so it is read by field name through reflection.
		onEdt(() -> ((javax.swing.JButton) get(idm, "btnAffidavit")).doClick());
		FrmAffidavit frm = idm.frmAffidavitType;
		assertEquals(List.of("Must fill all fields!!"), shown(() -> {
			frm.getBtnAdd().doClick();
			frm.getBtnSave().doClick();
		}));
		onEdt(() -> {
			frm.getTxt_description().setText("Rejoinder");
			frm.getBtnSave().doClick();
		});
		// The new affidavit type lands at index 3 and, as the next query shows, holds AT_ID 4.
		assertEquals("Rejoinder", labels(frm.getList())[3]);
		onEdt(() -> {
			doubleClick(frm.getList(), 4);
			frm.getBtnEdit().doClick();
			frm.getTxt_description().setText("Affidavit in Rejoinder");
			frm.getBtnSave().doClick();
		});
		assertEquals("Affidavit in Rejoinder", sql("SELECT DESCRIPTION FROM CFMISIS.AFFIDAVIT_TYPE WHERE AT_ID = 4"));
	}

	@Test
	void partyTypesAddAndEditRefreshTheEntryForm() throws Exception {
		onEdt(() -> idm.getBtnParty().doClick());
		FrmPartyType frm = idm.frmPartyType;
		onEdt(() -> {
			frm.getBtnAdd().doClick();
			frm.getTxt_description().setText("Intervener");
			frm.getBtnSave().doClick();
		});
		// Seven items in both party combo boxes show that saving a type refills the entry form's
		// lists, with the new type last at index 6.
		assertEquals(7, idm.getCb_party1().getItemCount());
		assertEquals("Intervener", idm.getCb_party2().getItemAt(6).toString());
		onEdt(() -> {
			// Id 6 is the new party type; after the edit it still appears at list index 5.
			doubleClick(frm.getList(), 6);
			frm.getBtnEdit().doClick();
			frm.getTxt_description().setText("Interveners");
			frm.getBtnSave().doClick();
		});
		assertEquals("Interveners", labels(frm.getList())[5]);

		// "Intervener" repeated 21 times is 210 characters. It is tried once on add and, after
		// Cancel resets the form, once on edit, and both saves must be refused.
		List<String> refused = shown(() -> {
			frm.getBtnAdd().doClick();
			frm.getTxt_description().setText("Intervener".repeat(21));
			frm.getBtnSave().doClick();
			frm.getBtnCancel().doClick();
			doubleClick(frm.getList(), 6);
			frm.getBtnEdit().doClick();
			frm.getTxt_description().setText("Intervener".repeat(21));
			frm.getBtnSave().doClick();
		});
		assertEquals(2, refused.size());
		// The assertion message prints both refusals if either one lacks the words.
		assertTrue(refused.get(0).contains("too long") && refused.get(1).contains("too long"), refused.toString());
	}

	@Test
	void assignTasksAndUnlock() throws Exception {
		onEdt(() -> idm.getBtnTask().doClick());
		FrmTask frm = idm.frmTask;
		JList staff = frm.getList();
		// Staff entries are labelled by computer code and then name.
		assertEquals("100001 Aslam Khan", labels(staff)[0]);
		onEdt(() -> doubleClick(staff, 1));
		// Staff 1 is seeded with CNIC and VERISYS ticked but not CASH.
		assertTrue(frm.getCh_cnic().isSelected() && frm.getCh_verisys().isSelected() && !frm.getCh_cash().isSelected());
		onEdt(() -> {
			// Unticking VERISYS for staff 1 and saving stores 'F', which frees the task so staff 4
			// can take it further down.
			tick(frm.getCh_verisys());
			button(frm.getContentPane(), "Save").doClick();
		});
		assertEquals("F", sql("SELECT VERISYS FROM CFMISIS.TASK_ASSIGN WHERE IDS_S_ID = 1"));

		onEdt(() -> doubleClick(staff, 4));
		// Staff 1 still holds CNIC, so ticking it for staff 4 is refused by the check that counts
		// other holders, and the box is set back.
		List<String> refused = shown(() -> tick(frm.getCh_cnic()));
		assertTrue(refused.get(0).startsWith("This task is already assigned to other staff member"), refused.get(0));
		assertFalse(frm.getCh_cnic().isSelected());
		onEdt(() -> {
			tick(frm.getCh_verisys());
			button(frm.getContentPane(), "Save").doClick();
		});
		assertEquals("T", sql("SELECT VERISYS FROM CFMISIS.TASK_ASSIGN WHERE IDS_S_ID = 4"));
		// Only the task that was free was stored for staff 4; CNIC stays 'F'.
		assertEquals("F", sql("SELECT CNIC FROM CFMISIS.TASK_ASSIGN WHERE IDS_S_ID = 4"));

		// The lock is set directly in the database so that the Unlock button has something to
		// clear.
		sql("UPDATE CFMISIS.TBLUSERS SET LOCK_REC = 1 WHERE USERID = 102");
		Container unlock = (Container) get(frm, "panel_4");
		// Unlock with an empty user id is refused before any database call.
		assertEquals(List.of("Enter desire USERID!!"), shown(() -> button(unlock, "Unlock").doClick()));
		assertEquals(List.of("Data has been unlocked!!"), shown(() -> {
			frm.getTxt_userid().setText("102");
			button(unlock, "Unlock").doClick();
		}));
		assertEquals(0, sql("SELECT LOCK_REC FROM CFMISIS.TBLUSERS WHERE USERID = 102"));
	}

	@Test
	void taskFormShowsWhatTheDatabaseRefuses() throws Exception {
		// With STAFF renamed away, opening the task form shows exactly one message, yet the form
		// is still built, as the existing unlock panel shows.
		assertEquals(1, shownWithout("CFMISIS.STAFF", () -> idm.getBtnTask().doClick()).size());
		assertNotNull(get(idm.frmTask, "panel_4"));
		// The form is closed so that the next click builds it again with STAFF restored.
		onEdt(() -> idm.frmTask.doDefaultCloseAction());
		onEdt(() -> idm.getBtnTask().doClick());
		FrmTask frm = idm.frmTask;
		// With TASK_ASSIGN missing, selecting a staff member shows one message and leaves the
		// computer code empty.
		assertEquals(1, shownWithout("CFMISIS.TASK_ASSIGN", () -> doubleClick(frm.getList(), 1)).size());
		assertEquals("", frm.getTxt_compcode().getText());
	}

	@Test
	void copyTodaysEntryAndParticulars() throws Exception {
		// User 105 is the copy target. User 101 is given an identity row dated today, because only
		// today's entry may be copied.
		sql("INSERT INTO CFMISIS.TBLUSERS(USERID, CNIC, USERNAME_ENG) VALUES (105, '42401-2222222-5', 'Captured Again')");
		sql("INSERT INTO CFMISIS.IDENTITY(USERID, ENTRY_DATE, CASENAMECODE, PARTY1, PARTY2) VALUES (101, TRUNC(SYSDATE), 2, 'Farah Naz', 'KDA')");
		sql("UPDATE CFMISIS.TBLUSERS SET MOBILENO = '0300-1111111' WHERE USERID = 101");
		onEdt(() -> idm.getBtnCopy().doClick());
		FrmCopy frm = idm.frmcopy;
		Container current = (Container) get(frm, "panel_1");
		// Copy with no source user id is refused.
		assertEquals(List.of("Enter the userid"), shown(() -> button(current, "Copy").doClick()));
		onEdt(() -> {
			frm.getTxt_userid1().setText("101");
			frm.getBtnSearch().doClick();
		});
		assertEquals("محمد علی", frm.getTxt_name().getText());
		// After a successful search, a gender must still be chosen before copying.
		assertEquals(List.of("Select a gender of desire USERID"), shown(() -> button(current, "Copy").doClick()));
		assertEquals(List.of("Data have been copied sucessfully!!"), shown(() -> {
			frm.getRdbtnMale().setSelected(true);
			frm.getTxt_userid2().setText("105");
			button(current, "Copy").doClick();
		}));
		// Name, mobile number and the identity row all came over from 101 to 105.
		assertEquals("Muhammad Ali", sql("SELECT USERNAME_ENG FROM CFMISIS.TBLUSERS WHERE USERID = 105"));
		assertEquals("0300-1111111", sql("SELECT MOBILENO FROM CFMISIS.TBLUSERS WHERE USERID = 105"));
		assertEquals("KDA", sql("SELECT PARTY2 FROM CFMISIS.IDENTITY WHERE USERID = 105"));
		assertNotNull(frm.getLbl_finger2().getIcon());

		// Moving the entry back one day makes the same copy refused.
		sql("UPDATE CFMISIS.IDENTITY SET ENTRY_DATE = TRUNC(SYSDATE) - 1 WHERE USERID = 101");
		assertEquals(List.of("Copy Denied; you can only copy today's entry"), shown(() -> {
			frm.getBtnSearch().doClick();
			button(current, "Copy").doClick();
		}));

		// Particulars are copied from 102 onto 105 after looking both up.
		assertEquals(List.of("Particulars have been copied sucessfully!!"), shown(() -> {
			frm.getTxt_fromID_par().setText("102");
			frm.getTxt_toID_par().setText("105");
			frm.getBtnSearch_par().doClick();
			frm.getBtnCopy_par().doClick();
		}));
		// Both CNIC fields show 102's CNIC, so the target was reloaded after the copy.
		assertEquals("42201-7654321-2", frm.getTxt_cnic_from().getText());
		assertEquals("42201-7654321-2", frm.getTxt_cnic_to().getText());
		assertEquals("فاطمہ بی بی", frm.getTxt_name_to().getText());
		assertEquals("فلیٹ 4، صدر، کراچی", sql("SELECT CAST(ADDRESS AS VARCHAR) FROM CFMISIS.TBLUSERS WHERE USERID = 105"));

		// the From id as entered is the source, not the record looked up last
		shown(() -> {
			frm.getTxt_fromID_par().setText("103");
			frm.getBtnCopy_par().doClick();
		});
		// 105 now carries 103's CNIC, which proves the typed id was used as the source.
		assertEquals("42101-1234567-1", sql("SELECT CNIC FROM CFMISIS.TBLUSERS WHERE USERID = 105"));
		assertEquals(List.of("Record not exists"), shown(() -> {
			frm.getTxt_fromID_par().setText("10a");
			frm.getBtnSearch_par().doClick();
		}));
		// A non-numeric source id gives exactly one message, and that message names the id.
		List<String> failed = shown(() -> frm.getBtnCopy_par().doClick());
		assertEquals(1, failed.size());
		assertTrue(failed.get(0).contains("10a"), failed.get(0));
	}

	@Test
	void changePasswordReplacesTheLogin() throws Exception {
		// Opens a second main window logged in as staff 100002 with password STAFF.
		Identitysection_Mainfrm staff = mainWindow("100002", "STAFF");
		onEdt(() -> staff.getBtnPassword().doClick());
		FrmPassword frm = staff.frmpassword;
		assertEquals(List.of("Must enter the new password!!"), shown(() -> frm.getBtnPassword().doClick()));
		List<String> changed = shown(() -> {
			frm.getTxt_password().setText("renewed");
			frm.getBtnPassword().doClick();
		});
		assertTrue(changed.get(0).startsWith("Password changed sucessfully"));
		// The stored password is the upper-cased RENEWED, so that log-in connects and the old
		// password now gives no connection.
		assertNotNull(new DBConnection(null).getConnection("100002", "RENEWED"));
		assertNull(new DBConnection(null).getConnection("100002", "STAFF"));
		// This window is not the one Harness manages, so it is closed here.
		close(staff);
	}
}
