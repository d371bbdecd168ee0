/*
 * Drives the login splash and the main window through Swing, against a database that
 * Harness.database("login") prepares. One splash is started once for the class and shared by every
 * test. enter builds a Runnable that fills in the credentials and clicks Login. login runs it
 * through shown and returns the list the assertions compare with message texts. opened waits for a
 * showing main frame and for the splash to hide. Each test closes any main window it opens.
 */
package com.dallavex.section.shckarachi;

import static com.dallavex.section.shckarachi.Harness.*;
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Frame;
import java.util.Arrays;
import java.util.List;

import javax.swing.JList;
import javax.swing.JPasswordField;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Log in, the main window, the Deponent Entry form. */
class LoginTest {
	/**
	 * Set by start once the splash is showing, and disposed by stop.
	 */
	static Splash splash;

	@BeforeAll
	static void start() throws Exception {
		database("login");
		Splash.main(new String[0]);
		// Splash.inst may still be null or hidden when main returns, so the test polls before
		// caching it.
		waitFor(() -> Splash.inst != null && Splash.inst.isShowing());
		splash = Splash.inst;
	}

	@AfterAll
	static void stop() throws Exception {
		// Closes any main frame a test left showing before the splash is disposed on the EDT.
		for (Frame f : Frame.getFrames())
			if (f instanceof Identitysection_Mainfrm)
				close((Identitysection_Mainfrm) f);
		onEdt(() -> splash.dispose());
	}

	/**
	 * Returns the steps rather than running them, so callers choose the wrapper: shown in login,
	 * shownWithout in the failure test.
	 */
	static Runnable enter(String user, String password) {
		return () -> {
			splash.getTxt_username().setText(user);
			find(splash.getContentPane(), JPasswordField.class).setText(password);
			splash.getBtnLogin().doClick();
		};
	}

	static List<String> login(String user, String password) throws Exception {
		return shown(enter(user, password));
	}

	static Identitysection_Mainfrm opened() throws Exception {
		waitFor(() -> Arrays.stream(Frame.getFrames()).anyMatch(f -> f instanceof Identitysection_Mainfrm && f.isShowing()));
		Identitysection_Mainfrm idm = onEdt(() -> (Identitysection_Mainfrm) Arrays.stream(Frame.getFrames())
				.filter(f -> f instanceof Identitysection_Mainfrm && f.isShowing()).findFirst().get());
		waitFor(() -> !splash.isVisible());
		return idm;
	}

	@Test
	void loginOpensMainWindowWithRoleSideAndRights() throws Exception {
		// An empty list means the successful login raised no message.
		assertEquals(List.of(), login("100001", "incharge"));
		assertEquals("Connecting to RAC: " + sql("SELECT DATABASE()"), splash.getLblCon().getText());
		Identitysection_Mainfrm idm = opened();
		assertEquals("AR_INCHARGE_IS", idm.getLbl_role().getText());
		assertEquals("APPELLATE SIDE", idm.getLbl_judicialside().getText());
		assertTrue(idm.getBtnTask().isEnabled());
		assertTrue(idm.getBtnReport().isEnabled());
		close(idm);

		// The staff account's messages go unchecked, but its role and side come back different,
		// and Task and Report are disabled.
		login("100002", "staff");
		Identitysection_Mainfrm staff = opened();
		assertEquals("IS_STAFF", staff.getLbl_role().getText());
		assertEquals("ORIGINAL SIDE", staff.getLbl_judicialside().getText());
		assertFalse(staff.getBtnTask().isEnabled());
		assertFalse(staff.getBtnReport().isEnabled());
		close(staff);
	}

	@Test
	void wrongPasswordAndEmptyFieldOpenNothing() throws Exception {
		// doClick on a disabled button fires no action, so each attempt first waits for Login to
		// be enabled again.
		waitFor(() -> splash.getBtnLogin().isEnabled());
		assertFalse(login("100001", "wrong").isEmpty());
		waitFor(() -> splash.getBtnLogin().isEnabled());
		assertEquals(List.of("Invalid Username / Password!!"), login("100001", ""));
		assertEquals(List.of("Invalid Username / Password!!"), login("", "incharge"));
		// a login that connects but cannot read the instance name
		assertFalse(shownWithout("SYS.V_$INSTANCE", enter("100001", "incharge")).isEmpty());
		// After all four failed attempts, no main frame is showing.
		assertFalse(Arrays.stream(Frame.getFrames()).anyMatch(f -> f instanceof Identitysection_Mainfrm && f.isShowing()));
	}

	@Test
	void deponentEntryOpensWithLookupsDateAndPendingList() throws Exception {
		Identitysection_Mainfrm idm = entryForm();
		assertEquals("50", idm.getTxt_actual_fee().getText());
		assertEquals(5, idm.getCb_casecategory().getItemCount());
		assertEquals("CNIC", idm.getCb_identitytype().getSelectedItem().toString());
		assertEquals(6, idm.getCb_party1().getItemCount());
		assertEquals(6, idm.getCb_party2().getItemCount());
		// This combo has no getter, so it is read by field name through get.
		assertEquals(4, ((javax.swing.JComboBox<?>) get(idm, "cb_affidavittype")).getItemCount());
		assertEquals(sql("SELECT TO_CHAR(SYSDATE, 'DD-MM-YYYY') FROM DUAL"), idm.getCb_datepicker().getEditor().getText());
		JList list = idm.getPendinglist().getList();
		// The pending list fills after the form opens, so the test waits for the three seeded
		// rows.
		waitFor(() -> list.getModel().getSize() == 3);
		assertEquals("Muhammad Ali", labels(list)[0]);
		sql("INSERT INTO CFMISIS.TBLUSERS(USERID, CNIC, USERNAME_ENG) VALUES (104, '42301-1111111-3', 'Zainab')");
		sql("INSERT INTO CFMISIS.PENDING_AFFIDAVIT(USERID, AVAIL, STATUS, JUDICIALSIDE_CODE) VALUES (104, '0', 'OK', 'O')");
		// The list grows to four with no action by the test, so it picks up the new pending row on
		// its own.
		waitFor(() -> list.getModel().getSize() == 4);
		close(idm);
	}
}
