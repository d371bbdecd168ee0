/*
 * Implements each CFMISIS procedure as a static method that runs one or more SQL statements on the
 * caller's connection. Every method passes its SQL and arguments to the private helpers. prepare
 * binds the arguments, query hands back an open result set, value reads one cell, count narrows
 * that cell to an int, and update executes and closes its statement. Lookup and list procedures
 * return the result set, which the caller then owns and must close. Checks return a count or a
 * single value. TASK_COLUMN is shared by the two task queries so that one bound task name chooses
 * which flag column they test.
 */
package com.dallavex.section.shckarachi;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * The CFMISIS package of stored procedures, one static method a procedure. The database runs them
 * on the caller's connection (db/cfmisis.sql declares each as CFMISIS.NAME). A procedure with an
 * OUT cursor returns its rows, one with an OUT number or text returns that value.
 */
public class CFMISIS {

	/**
	 * The CASE turns the bound task name into one of six flag columns. For example, 'CASH' selects
	 * T.CASH. A name not in the list gives NULL, so comparing it with 'T' is unknown and no row
	 * matches.
	 */
	private static final String TASK_COLUMN = "CASE ? WHEN 'CNIC' THEN T.CNIC WHEN 'PHOTO' THEN T.PHOTO WHEN 'BIOMATRIC' THEN T.BIOMATRIC"
			+ " WHEN 'VERISYS' THEN T.VERISYS WHEN 'ENTRY' THEN T.ENTRY WHEN 'CASH' THEN T.CASH END";

	/**
	 * Binds the arguments in order to placeholders 1..n with setObject, so the argument order must
	 * match the order of the ? marks in the SQL. For example, IS_CHECKAFFIDAVITSUBMITED passes
	 * userid, usid and atid for its three marks.
	 */
	private static PreparedStatement prepare(Connection con, String sql, Object... params) throws SQLException {
		PreparedStatement ps = con.prepareStatement(sql);
		for (int i = 0; i < params.length; i++)
			ps.setObject(i + 1, params[i]);
		return ps;
	}

	/**
	 * Only the result set is returned, so the statement behind it stays open as long as the caller
	 * keeps the rows.
	 */
	private static ResultSet query(Connection con, String sql, Object... params) throws SQLException {
		return prepare(con, sql, params).executeQuery();
	}

	/**
	 * The try closes the result set. The method returns the first column of the first row, or null
	 * when the query gives no row.
	 */
	private static Object value(Connection con, String sql, Object... params) throws SQLException {
		try (ResultSet rs = query(con, sql, params)) {
			return rs.next() ? rs.getObject(1) : null;
		}
	}

	/**
	 * Callers pass only aggregate queries such as COUNT(*) or NVL(MAX(...), 0), which always yield
	 * exactly one numeric row.
	 */
	private static int count(Connection con, String sql, Object... params) throws SQLException {
		return ((Number) value(con, sql, params)).intValue();
	}

	/**
	 * The statement is closed after executing, and the affected-row count is dropped.
	 */
	private static void update(Connection con, String sql, Object... params) throws SQLException {
		try (PreparedStatement ps = prepare(con, sql, params)) {
			ps.executeUpdate();
		}
	}

	public static ResultSet IS_CASENAME(Connection con) throws SQLException {
		return query(con, "SELECT CASENAMECODE, CASENAME, CASEGROUPCODE, JUDICIALSIDECODE FROM CFMISIS.CASENAME ORDER BY CASENAME");
	}

	public static ResultSet IS_IDENTITY_TYPE(Connection con) throws SQLException {
		return query(con, "SELECT ID, DESCRIPTION FROM CFMISIS.IDENTITY_TYPE ORDER BY ID");
	}

	public static ResultSet IS_UNDERSECTION(Connection con) throws SQLException {
		return query(con, "SELECT US_ID, DESCRIPTION, ARTICLE FROM CFMISIS.UNDER_SECTION ORDER BY US_ID");
	}

	public static ResultSet IS_AFFIDAVIT(Connection con) throws SQLException {
		return query(con, "SELECT AT_ID, DESCRIPTION FROM CFMISIS.AFFIDAVIT_TYPE ORDER BY AT_ID");
	}

	public static ResultSet IS_PARTY(Connection con) throws SQLException {
		return query(con, "SELECT PT_ID, DESCRIPTION FROM CFMISIS.PARTY_TYPE ORDER BY PT_ID");
	}

	public static ResultSet IS_USERDETAILS(Connection con, String userid) throws SQLException {
		// The LEFT JOIN keeps the user row even when the user has no IDENTITY row; the identity
		// columns then come back NULL. NVL falls back to FINGERIMAGE5 when FINGERIMAGE0 is NULL.
		return query(con, "SELECT U.USERID, U.DOB, U.USERNAME, U.USERFNAME AS FATHERNAME, U.ADDRESS,"
				+ " NVL(U.FINGERIMAGE0, U.FINGERIMAGE5) AS FINGERIMAGE0, U.USERIMAGE, U.USERNAME_ENG AS NAME_ENG, U.TAG_ID AS TAGID,"
				+ " TO_CHAR(I.ENTRY_DATE, 'DD-MM-YYYY') AS ENTRYDATE, I.CASENAMECODE, I.IDT_ID, I.PARTY1, I.PARTY2,"
				+ " U.USERFNAME_ENG AS FATHER_ENG, U.RESIDENT AS RESIDENT_ENG, U.SALUTATION, U.RELATION, I.PARTY1_TYPE, I.PARTY2_TYPE,"
				+ " U.VERISYS, U.CNIC, U.ATCNIC, U.ATPHOTO, U.ATBIOMATRIC, U.ATVERISYS, U.ATENTRY, I.CASENO, I.CASEYEAR,"
				+ " U.FEE_PAID, U.ATCASH, U.LOCK_REC, U.SOCIALSECURITY_NO AS SSNO, U.PASSPORT_NO AS PASSPORT, U.MOBILENO,"
				+ " I.BENCH, I.CASECODE, I.IN_SUPPORT_OF"
				+ " FROM CFMISIS.TBLUSERS U LEFT JOIN CFMISIS.IDENTITY I ON I.USERID = U.USERID WHERE U.USERID = ?", userid);
	}

	public static int IS_CHECKIDENTITY(Connection con, String userid) throws SQLException {
		return count(con, "SELECT COUNT(*) FROM CFMISIS.IDENTITY WHERE USERID = ?", userid);
	}

	public static ResultSet IS_SEARCHUSER(Connection con, String cnic) throws SQLException {
		return query(con, "SELECT USERID, USERNAME_ENG FROM CFMISIS.TBLUSERS WHERE CNIC = ? ORDER BY USERID", cnic);
	}

	public static ResultSet IS_SEARCHUSERID(Connection con, int userid) throws SQLException {
		return query(con, "SELECT USERID, USERNAME_ENG FROM CFMISIS.TBLUSERS WHERE USERID = ?", userid);
	}

	public static ResultSet IS_AFFIDAVITSUBMITTED(Connection con, int userid) throws SQLException {
		return query(con, "SELECT S.AS_ID, NVL(S.UNDER_SECTION_ORDER, '-') AS UNDERSECTION, A.DESCRIPTION AS AFFIDAVIT"
				+ " FROM CFMISIS.AFFIDAVIT_SUBMITED S JOIN CFMISIS.AFFIDAVIT_TYPE A ON A.AT_ID = S.AT_ID WHERE S.USERID = ? ORDER BY S.AS_ID", userid);
	}

	/**
	 * Because of NVL(US_ID, 0), passing usid 0 matches rows whose US_ID is NULL.
	 */
	public static int IS_CHECKAFFIDAVITSUBMITED(Connection con, String userid, int usid, int atid) throws SQLException {
		return count(con, "SELECT COUNT(*) FROM CFMISIS.AFFIDAVIT_SUBMITED WHERE USERID = ? AND NVL(US_ID, 0) = ? AND AT_ID = ?", userid, usid, atid);
	}

	/**
	 * Returns the highest AS_ID, or 0 when AFFIDAVIT_SUBMITED is empty.
	 */
	public static int IS_GET_ASID(Connection con) throws SQLException {
		return count(con, "SELECT NVL(MAX(AS_ID), 0) FROM CFMISIS.AFFIDAVIT_SUBMITED");
	}

	public static ResultSet REF_USERROLES(Connection con, String login) throws SQLException {
		// Both sides are upper-cased, so the login matches regardless of case.
		return query(con, "SELECT GRANTED_ROLE, JUDICIAL_SIDE FROM CFMISIS.USER_ROLES WHERE UPPER(LOGIN) = UPPER(?)", login);
	}

	public static ResultSet REF_OPERATIONRIGHTS(Connection con, String role) throws SQLException {
		return query(con, "SELECT PRINT_OP, RULE_OP, ASSIGN_TASK, REPORTS FROM CFMISIS.ROLE_RIGHTS WHERE ROLE = ?", role);
	}

	public static ResultSet REF_USERDETAILS(Connection con) throws SQLException {
		// The quoted alias keeps the column label in lower case as "user".
		return query(con, "SELECT CURRENT_USER AS \"user\"");
	}

	public static ResultSet IS_GETSTAFF(Connection con) throws SQLException {
		return query(con, "SELECT IDS_S_ID, COMP_CODE, NAME FROM CFMISIS.STAFF ORDER BY COMP_CODE");
	}

	public static ResultSet IS_GETTASKASSIG(Connection con, int staffid) throws SQLException {
		return query(con, "SELECT CNIC, PHOTO, BIOMATRIC, VERISYS, ENTRY, CASH FROM CFMISIS.TASK_ASSIGN WHERE IDS_S_ID = ?", staffid);
	}

	public static int IS_CHECKTASKASSIG(Connection con, int staffid) throws SQLException {
		return count(con, "SELECT COUNT(*) FROM CFMISIS.TASK_ASSIGN WHERE IDS_S_ID = ?", staffid);
	}

	public static int IS_CHK_STAFFTASK(Connection con, String task, int staffid) throws SQLException {
		// The task name binds to the CASE and staffid binds to the exclusion. For example, task
		// 'VERISYS' with staffid 4 counts rows of other staff whose VERISYS is 'T'. A nonzero
		// result means another staff member holds the task.
		return count(con, "SELECT COUNT(*) FROM CFMISIS.TASK_ASSIGN T WHERE " + TASK_COLUMN + " = 'T' AND T.IDS_S_ID <> ?", task, staffid);
	}

	public static ResultSet IS_WHOISAT_TASK(Connection con, String task) throws SQLException {
		// Lists every staff member whose flag column for the bound task is 'T', joined to STAFF
		// for the code and name.
		return query(con, "SELECT S.IDS_S_ID, S.COMP_CODE, S.NAME AS FIRTNAME FROM CFMISIS.TASK_ASSIGN T"
				+ " JOIN CFMISIS.STAFF S ON S.IDS_S_ID = T.IDS_S_ID WHERE " + TASK_COLUMN + " = 'T'", task);
	}

	public static ResultSet IS_WHOWASAT_TASK(Connection con, int staffid) throws SQLException {
		return query(con, "SELECT IDS_S_ID, COMP_CODE, NAME AS FIRTNAME FROM CFMISIS.STAFF WHERE IDS_S_ID = ?", staffid);
	}

	public static ResultSet IS_AFFIDAVIT_FEE(Connection con) throws SQLException {
		return query(con, "SELECT PRICE FROM CFMISIS.AFFIDAVIT_FEE");
	}

	public static Integer IS_FEEPAID(Connection con, String userid) throws SQLException {
		// Returns null both when no user row exists and when FEE_PAID is NULL.
		return (Integer) value(con, "SELECT FEE_PAID FROM CFMISIS.TBLUSERS WHERE USERID = ?", userid);
	}

	public static Integer IS_CHK_LOCKREC(Connection con, String userid) throws SQLException {
		return (Integer) value(con, "SELECT LOCK_REC FROM CFMISIS.TBLUSERS WHERE USERID = ?", userid);
	}

	public static ResultSet IS_PENDINGLIST(Connection con) throws SQLException {
		// NVL counts a NULL LOCK_REC as unlocked, so those users are listed together with the ones
		// set to 0.
		return query(con, "SELECT P.USERID, U.USERNAME_ENG, P.STATUS, P.AVAIL, P.JUDICIALSIDE_CODE FROM CFMISIS.PENDING_AFFIDAVIT P"
				+ " JOIN CFMISIS.TBLUSERS U ON U.USERID = P.USERID WHERE NVL(U.LOCK_REC, 0) = 0 ORDER BY P.USERID");
	}

	public static int IS_CHECKPENDING(Connection con, String userid) throws SQLException {
		// Counts only the pending row whose AVAIL is '1'. A user with AVAIL '0' gives 0.
		return count(con, "SELECT COUNT(*) FROM CFMISIS.PENDING_AFFIDAVIT WHERE USERID = ? AND AVAIL = '1'", userid);
	}

	public static void IS_UNLOCK(Connection con, String userid) throws SQLException {
		update(con, "UPDATE CFMISIS.TBLUSERS SET LOCK_REC = 0 WHERE USERID = ?", userid);
	}

	public static int IS_CURRENTDATE(Connection con, String entrydate) throws SQLException {
		// Compares the text with today's date formatted as DD-MM-YYYY and gives 1 or 0, so the
		// caller's text must use that same format.
		return count(con, "SELECT CASE WHEN TO_CHAR(SYSDATE, 'DD-MM-YYYY') = ? THEN 1 ELSE 0 END FROM DUAL", entrydate);
	}

	public static String IS_GETSYSDATE(Connection con) throws SQLException {
		return (String) value(con, "SELECT TO_CHAR(SYSDATE, 'DD-MM-YYYY') FROM DUAL");
	}

	public static void IS_COPYUSER_M(Connection con, String fromid, String toid) throws SQLException {
		String columns = "CNIC, DOB, USERNAME, USERFNAME, ADDRESS, FINGERIMAGE0, FINGERIMAGE5, USERIMAGE, USERNAME_ENG, USERFNAME_ENG,"
				+ " RESIDENT, MOBILENO, SALUTATION, RELATION, VERISYS, ATCNIC, ATPHOTO, ATBIOMATRIC, ATVERISYS, ATENTRY, ATCASH,"
				+ " SOCIALSECURITY_NO, PASSPORT_NO, JUDICIALSIDE_CODE";
		// The row-value subquery copies the listed user columns from fromid onto toid in one
		// statement. USERID and the fee, lock and quantity columns are not in the list and stay as
		// they were.
		update(con, "UPDATE CFMISIS.TBLUSERS SET (" + columns + ") = (SELECT " + columns + " FROM CFMISIS.TBLUSERS WHERE USERID = ?)"
				+ " WHERE USERID = ?", fromid, toid);
		String entry = "ENTRY_DATE, CASENAMECODE, IDT_ID, PARTY1, PARTY2, PARTY1_TYPE, PARTY2_TYPE, CASENO, CASEYEAR, BENCH, CASECODE, IN_SUPPORT_OF";
		// The delete comes first so that toid ends up with exactly the identity rows fromid has.
		// When fromid has none, toid is left with none.
		update(con, "DELETE FROM CFMISIS.IDENTITY WHERE USERID = ?", toid);
		// The ? in the select list comes before the one in the WHERE, so toid is bound first and
		// fromid second.
		update(con, "INSERT INTO CFMISIS.IDENTITY(USERID, " + entry + ") SELECT ?, " + entry + " FROM CFMISIS.IDENTITY WHERE USERID = ?", toid, fromid);
	}

	public static void IS_COPYUSER_PARTICULARS(Connection con, String fromid, String toid) throws SQLException {
		// Arguments bind as fromid (source), toid (target) and fromid again for EXISTS. The EXISTS
		// guard leaves toid unchanged when fromid has no row, instead of setting the four columns
		// from an empty subquery.
		update(con, "UPDATE CFMISIS.TBLUSERS SET (CNIC, USERNAME, USERFNAME, ADDRESS) ="
				+ " (SELECT CNIC, USERNAME, USERFNAME, ADDRESS FROM CFMISIS.TBLUSERS WHERE USERID = ?) WHERE USERID = ?"
				+ " AND EXISTS (SELECT 1 FROM CFMISIS.TBLUSERS WHERE USERID = ?)", fromid, toid, fromid);
	}

	public static void CHANGE_PASSWORD(Connection con, String login, String password) throws SQLException {
		// A user name is an identifier and cannot be bound, so it is upper-cased, wrapped in
		// double quotes and has any embedded quote doubled. The password is upper-cased too, which
		// is why a later log-in must use the upper-case form.
		update(con, "ALTER USER \"" + login.toUpperCase().replace("\"", "\"\"") + "\" SET PASSWORD ?", password.toUpperCase());
	}

	public static ResultSet CFMIS_SEARCH_CASES(Connection con, int casenamecode, String bench, String caseno, String caseyear) throws SQLException {
		// The aliases shift the columns: PARTY1 comes back as PARTY and PARTY2 as PARTY1, and
		// callers read them by those labels.
		return query(con, "SELECT PARTY1 AS PARTY, PARTY2 AS PARTY1, CASECODE FROM CFMISIS.CASES"
				+ " WHERE CASENAMECODE = ? AND BENCH = ? AND CASENO = ? AND CASEYEAR = ?", casenamecode, bench, caseno, caseyear);
	}
}
