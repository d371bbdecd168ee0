/*
 * Runs stored procedures in the CFMISIS database package, plus a few plain SQL updates, over one
 * JDBC connection for a Swing desktop client. Lookup procedures return a ref cursor as their first
 * or last out parameter, read through the Oracle driver's getCursor. Its rows are copied into
 * combo boxes, into JLists as TypeEntry items, or into ArrayList fields that callers read
 * afterwards through getters. Check procedures return one INTEGER out value, stored in an int
 * field that a matching getter exposes, so each loader must run before its getter is read. The
 * statement and result set fields are shared by every method, so one call must finish before the
 * next starts.
 */
package com.dallavex.section.shckarachi;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.io.Reader;
import java.sql.Blob;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Vector;

import javax.sql.rowset.serial.SerialBlob;
import javax.sql.rowset.serial.SerialException;
import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.ListModel;

import oracle.jdbc.OracleTypes;
import oracle.jdbc.internal.OracleCallableStatement;

import org.apache.commons.dbutils.DbUtils;
import org.apache.commons.dbutils.ProxyFactory;
import org.apache.commons.dbutils.wrappers.SqlNullCheckedResultSet;
import org.apache.commons.io.IOUtils;

public class LoadData 
{
        
	/**
	 * The connection given to the constructor, used by every method and never closed by this
	 * class.
	 */
	private Connection con;
        /**
         * Shared by all cursor-reading methods; each method reassigns it and closes it before
         * returning normally.
         */
        private ResultSet rs;
        /**
         * Shared callable statement, reassigned by each stored-procedure method and closed at its
         * end, so calls on one instance must not overlap.
         */
        private CallableStatement stmt;
        /**
         * Used only by the raw SQL methods (insert, delete, status update), separate from the
         * callable statement above.
         */
        private Statement stmt2;
        
        /**
         * Each string is an anonymous PL/SQL block calling one procedure. The ? positions must
         * match the setXxx and registerOutParameter indexes used by the method that prepares it.
         */
        private String casename_Query = "begin CFMISIS.IS_CASENAME(?); end;";
        private String identityType_Query = "begin CFMISIS.IS_IDENTITY_TYPE(?); end;";
        private String underSection_Query = "begin CFMISIS.IS_UNDERSECTION(?); end;";
        private String userdetails_Query = "begin CFMISIS.IS_USERDETAILS(?,?); end;";
        private String checkidentity_Query ="begin CFMISIS.IS_CHECKIDENTITY(?,?); end;";
        private String searchuser_Query = "begin CFMISIS.IS_SEARCHUSER(?,?); end;";
        private String searchUserID_Query = "begin CFMISIS.IS_SEARCHUSERID(?,?); end;";
        private String affidavit_Query = "begin CFMISIS.IS_AFFIDAVIT(?); end;";
        private String partytype_Query = "begin CFMISIS.IS_PARTY(?); end;";
        private String affidavitsubmited_Query = "begin CFMISIS.IS_AFFIDAVITSUBMITTED(?,?); end;";
        /**
         * Three inputs (user id, two ints) and one INTEGER out parameter in position 4.
         */
        private String checkaffidavitsubmited_Query = "begin CFMISIS.IS_CHECKAFFIDAVITSUBMITED(?,?,?,?); end;";
        private String get_asid_query = "begin CFMISIS.IS_GET_ASID(?); end;";
        private String get_role_query = "begin CFMISIS.REF_USERROLES(?,?); end;";
        private String get_operation_query = "begin CFMISIS.REF_OPERATIONRIGHTS(?,?); end;";
        private String get_staff_query = "begin CFMISIS.IS_GETSTAFF(?); end;";
        private String get_taskassign_query = "begin CFMISIS.IS_GETTASKASSIG(?,?); end;";
        private String checktaskassign_Query ="begin CFMISIS.IS_CHECKTASKASSIG(?,?); end;";
        private String checkstafftask_Query = "begin CFMISIS.IS_CHK_STAFFTASK(?,?,?); end;";
        private String whoisat_Query = "begin CFMISIS.IS_WHOISAT_TASK(?,?); end;";
        private String whowasat_Query = "begin CFMISIS.IS_WHOWASAT_TASK(?,?); end;";
        private String feeperaffidavit_Query = "begin CFMISIS.IS_AFFIDAVIT_FEE(?); end;";
        private String feepaid_Query = "begin CFMISIS.IS_FEEPAID(?,?); end;";
        private String lockrec_Query = "begin CFMISIS.IS_CHK_LOCKREC(?,?); end;";
        private String pending_Query = "begin CFMISIS.IS_PENDINGLIST(?); end;";
        private String checkpending_Query = "begin CFMISIS.IS_CHECKPENDING(?,?); end;";
        private String unlock_Query = "begin CFMISIS.IS_UNLOCK(?); end;";
        private String currentdate_Query = "begin CFMISIS.IS_CURRENTDATE(?,?); end;";
        private String copyusermale_Query = "begin CFMISIS.IS_COPYUSER_M(?,?); end;";
        private String copyuserparticulars_Query = "begin CFMISIS.IS_COPYUSER_PARTICULARS(?,?); end;";
        private String get_sys_date_Query = "begin CFMISIS.IS_GETSYSDATE(?); end;";
        private String userinfo_Query = "begin CFMISIS.REF_USERDETAILS(?); end;";
        private String password_Query = "begin CFMISIS.CHANGE_PASSWORD(?,?); end;";
        /**
         * Four inputs followed by the ref cursor in position 5.
         */
        private String search_cases_Query = "begin CFMISIS.CFMIS_SEARCH_CASES(?,?,?,?,?);end;";
        
        /**
         * Flat list filled by get_UserDetails, 33 entries per row in a fixed column order;
         * insertBlob relies on those indexes.
         */
        private ArrayList<String> dataArray = new ArrayList();
        private ArrayList<String> operationArray = new ArrayList();
        /**
         * Six entries per task row, in the order CNIC, PHOTO, BIOMATRIC, VERISYS, ENTRY, CASH.
         */
        private ArrayList<String> taskassign = new ArrayList();
        /**
         * Three entries per row (id, COMP_CODE, FIRTNAME), so row k sits at indexes 3k to 3k+2.
         */
        private ArrayList<String> whoisattask = new ArrayList();
        private ArrayList<String> whowasattask = new ArrayList();
        /**
         * Three entries per case row: PARTY, PARTY1, CASECODE.
         */
        private ArrayList<String> searched_case = new ArrayList();
        
        
        /**
         * These image and Reader fields are overwritten for each row read by get_UserDetails, so
         * after several rows they hold the last row's values.
         */
        private byte[] fingerimage;
        private byte[] userimage;
        /**
         * Bytes of the classpath image loaded by the constructor; get_UserDetails wraps them in a
         * SerialBlob to stand in for a null image column.
         */
        private byte[] blankimage;
        private Reader name_native;
        private Reader father_native;
        private Reader resident_native;
        
        /**
         * Set to true by get_UserDetails when it reads a row and not cleared there, so a true from
         * an earlier call stays until setCheck_ResultSet(false) is called.
         */
        private boolean check_resultset=false;
        private SqlNullCheckedResultSet wrapper;
        
        /**
         * These ints hold the single INTEGER out value of their check procedure; a SQL NULL out
         * value reads as 0 through getInt.
         */
        private int checkidentity = 0;
        private int checktaskassign = 0;
        private int checkaffidavitsubmited =0;
        private int checkstafftask = 0;
        private int checkpending = 0;
        
      
        
        private InputStream input = null;
        
    /**
     * Raw value from getASID; the getter reports it plus one.
     */
    private int as_id=0;
    
    private String role="";
    private String judicial_side = "";
    
    private int fee_perAffidavit=0;
    private int fee_paid=0;
    private int lock_rec=0;
    private int checkdate=0;

        public int getAs_id() {
            // Adds one to the stored value, e.g. a procedure result of 41 is returned as 42.
            return as_id+1;
        }
        
        public void setAs_id(int as_id) {
            this.as_id = as_id;
        }

        public int getCheckaffidavitsubmited() {
            return checkaffidavitsubmited;
        }

        public void setCheckaffidavitsubmited(int checkaffidavitsubmited) {
            this.checkaffidavitsubmited = checkaffidavitsubmited;
        }
        
        public int getCheckidentity() {
            return checkidentity;
        }

        public void setCheckidentity(int checkidentity) {
            this.checkidentity = checkidentity;
        }

        public Reader getName_native() {
            return name_native;
        }

        public void setName_native(Reader name_native) {
            this.name_native = name_native;
        }

        public Reader getFather_native() {
            return father_native;
        }

        public void setFather_native(Reader father_native) {
            this.father_native = father_native;
        }

        public Reader getResident_native() {
            return resident_native;
        }

        public void setResident_native(Reader resident_native) {
            this.resident_native = resident_native;
        }
        
        public byte[] getUserimage() {
            return userimage;
        }

        /**
         * Copies the whole Blob into a byte array through getBlob; a null Blob would throw
         * NullPointerException there.
         */
        public void setUserimage(Blob img) throws SQLException {
            this.userimage = getBlob(img);
        }
        
        public byte[] getFingerimage() {
            return fingerimage;
        }

        public void setFingerimage(Blob img) throws SQLException {
            this.fingerimage = getBlob(img);
        }
       
        /**
         * Appends rather than replaces, despite the setter name; loaders clear the list first.
         */
        public void setDataArray(String value)
        {
            dataArray.add(value);
        }
        
        public ArrayList<String> getDataArray()
        {
            return dataArray;
        }  
        
        public void setSearchedCasesArray(String value)
        {
            searched_case.add(value);
        }
        
        public ArrayList<String> getSearchedCasesArray()
        {
            return searched_case;
        }       
       
    /**
     * Loads the blank image at construction so get_UserDetails can substitute it for null image
     * columns.
     */
    public LoadData(Connection connection) throws FileNotFoundException 
    {
        con=connection;
        wrapper=null;
        
        // A path without a leading slash resolves relative to this class's package on the
        // classpath.
        input = this.getClass().getResourceAsStream("images/blank.jpg");
        
        // Any read failure is printed, not thrown, and blankimage then stays null.
        getBlankImage(input);
	
    }
    
    public Connection getConnection() 
{
   return con;
}
    
    /**
     * Clears the combo box, adds a "Select" entry with id 0 at index 0, then adds one four-field
     * TypeEntry per cursor row.
     */
    public void setCB_Casecategory(JComboBox cb) throws SQLException 
{
    	               
       	if(cb.getItemCount()>0)
        {
            cb.removeAllItems(); //This is used when we repopulate the combo box
            
        }
	
    cb.addItem (new TypeEntry (new Long(0),"Select") );
    
    stmt = getConnection().prepareCall(casename_Query);
    stmt.registerOutParameter(1, OracleTypes.CURSOR);
    stmt.execute();
    rs = ((OracleCallableStatement)stmt).getCursor(1);
   
    
        while ( rs.next() )
        {
            // CASENAMECODE is parsed with new Long(String), so a non-numeric code throws
            // NumberFormatException, and a null CASENAME throws on trim.
            cb.addItem (new TypeEntry (new Long(rs.getString("CASENAMECODE")),
            rs.getString("CASENAME").trim(),
            rs.getString("CASEGROUPCODE"),
            rs.getString("JUDICIALSIDECODE")));
        }
    
        rs.close ();
        stmt.close();
    
}


public void setCB_PartyType(JComboBox cb) throws SQLException 
{

        if(cb.getItemCount()>0)
        {
            cb.removeAllItems(); //This is used when we repopulate the combo box
        }
       
        cb.addItem (new TypeEntry (new Long(0),"Select") );
    
        stmt = getConnection().prepareCall(partytype_Query);
        stmt.registerOutParameter(1, OracleTypes.CURSOR);
        stmt.execute();
        rs = ((OracleCallableStatement)stmt).getCursor(1);
   
    
        while ( rs.next() )
        {
            cb.addItem (new TypeEntry (new Long(rs.getString(1)),rs.getString(2).trim()));
        }
    
        rs.close ();
        stmt.close();
    
}

/**
 * Fills the combo box like the other loaders, then preselects the first loaded row instead of the
 * "Select" entry.
 */
public void setCB_IdentityType(JComboBox cb) throws SQLException 
{
        
          if(cb.getItemCount()>0)
        {
            cb.removeAllItems(); //This is used when we repopulate the combo box
        }
        
        
   
        cb.addItem (new TypeEntry (new Long(0),"Select") );
  
        stmt = getConnection().prepareCall(identityType_Query);
        stmt.registerOutParameter(1, OracleTypes.CURSOR);
        stmt.execute();
        rs = ((OracleCallableStatement)stmt).getCursor(1);
   
    
        while ( rs.next() )
        {
            cb.addItem (new TypeEntry (new Long(rs.getString(1)),rs.getString(2).trim()));
        }
        
        // Index 1 is the first database row; if the cursor is empty only index 0 exists, and
        // JComboBox throws IllegalArgumentException.
        cb.setSelectedIndex(1);
        rs.close ();
        stmt.close();
    
}



public void setCB_Undersection(JComboBox cb) throws SQLException
{
    
      if(cb.getItemCount()>0)
      {
        cb.removeAllItems(); //This is used when we repopulate the combo box
      }
        
      cb.addItem (new TypeEntry (new Long(0),"Select") );
  
        stmt = getConnection().prepareCall(underSection_Query);
        stmt.registerOutParameter(1, OracleTypes.CURSOR);
        stmt.execute();
        rs = ((OracleCallableStatement)stmt).getCursor(1);
    
        while ( rs.next() )
        {
            
            // The label joins columns 2 and 3 with a space, e.g. "Sec" and "12" become "Sec 12".
            cb.addItem (new TypeEntry(new Long(rs.getString(1)),rs.getString(2).trim() + " " + rs.getString(3).trim()));
        }
    
        rs.close ();
        stmt.close();
    
}

public void setCB_AffidavitType(JComboBox cb) throws SQLException 
{

        if(cb.getItemCount()>0)
        {
            cb.removeAllItems(); //This is used when we repopulate the combo box
        }
        
        cb.addItem (new TypeEntry (new Long(0),"Select") );
    
        stmt = getConnection().prepareCall(affidavit_Query);
        stmt.registerOutParameter(1, OracleTypes.CURSOR);
        stmt.execute();
        rs = ((OracleCallableStatement)stmt).getCursor(1);

        while ( rs.next() )
        {
            cb.addItem (new TypeEntry (new Long(rs.getString(1)),rs.getString(2).trim()));
        }
    
        rs.close ();
        stmt.close();
    
}

/**
 * Replaces taskassign with six values per row returned for the given id; P_ID must be numeric or
 * Integer.valueOf throws NumberFormatException.
 */
public void get_TaskAssign(String P_ID) throws SQLException
{
    if(getTaskassign().size()>0)
    getTaskassign().clear();
   
    stmt = getConnection().prepareCall(get_taskassign_query);
    stmt.setInt(1, Integer.valueOf(P_ID));
    stmt.registerOutParameter(2, OracleTypes.CURSOR);
    stmt.execute();
    
    rs = ((OracleCallableStatement)stmt).getCursor(2);
    
    // The dbutils proxy makes getString return "0" instead of null for SQL NULL columns, so every
    // slot in taskassign is non-null.
    wrapper = new SqlNullCheckedResultSet(rs);
    wrapper.setNullString("0");
    rs = ProxyFactory.instance().createResultSet(wrapper);
    while (rs.next()) 
    {
        setTaskassign(rs.getString("CNIC"));
        setTaskassign(rs.getString("PHOTO"));
        setTaskassign(rs.getString("BIOMATRIC"));
        setTaskassign(rs.getString("VERISYS")); 
        setTaskassign(rs.getString("ENTRY"));
        setTaskassign(rs.getString("CASH")); 
    }
    
    rs.close ();
    stmt.close();
 
}
    
/**
 * Reloads dataArray with 33 strings per row and sets the native-text Readers and the image arrays
 * from each row. With one row, the indexes are: 0 USERID, 1 DOB, 2 name_eng, 9 father_eng, 10
 * resident_eng, 11 SALUTATION, 12 RELATION, 16 CNIC, 24 FEE_PAID, 26 LOCK_REC, 30 BENCH, 31
 * CASECODE, 32 IN_SUPPORT_OF.
 */
public void get_UserDetails(String userid) throws SQLException 
{
    
    if(getDataArray().size()>0)
        getDataArray().clear();
    
        stmt = getConnection().prepareCall(userdetails_Query);
        stmt.setString(1, userid);
        stmt.registerOutParameter(2, OracleTypes.CURSOR);
        stmt.execute();
        
        
        rs = ((OracleCallableStatement)stmt).getCursor(2);
        
        wrapper = new SqlNullCheckedResultSet(rs);
        // Null FINGERIMAGE0 or USERIMAGE columns come back as the blank image, so setFingerimage
        // and setUserimage never receive null here.
        wrapper.setNullBlob(getBlankImage(blankimage));
        wrapper.setNullString("0");
        // Null strings become "0" and null ints become 0, so String.valueOf on an int column never
        // yields "null".
        wrapper.setNullInt(0);
        rs = ProxyFactory.instance().createResultSet(wrapper);
   
        while ( rs.next() )
        {
            setCheck_ResultSet(true);
            setDataArray(rs.getString("USERID")); 
            setDataArray(rs.getString("DOB")); 
            setName_native(rs.getCharacterStream("USERNAME"));
            setFather_native(rs.getCharacterStream("FATHERNAME"));
            setResident_native(rs.getCharacterStream("ADDRESS"));
            setFingerimage(rs.getBlob("FINGERIMAGE0"));
            setUserimage(rs.getBlob("USERIMAGE"));
            setDataArray(rs.getString("name_eng"));
            setDataArray(rs.getString("tagid"));
            setDataArray(rs.getString("ENTRYDATE"));
            setDataArray(String.valueOf(rs.getInt("CASENAMECODE")));
            setDataArray(String.valueOf(rs.getInt("IDT_ID"))); 
            setDataArray(rs.getString("PARTY1")); 
            setDataArray(rs.getString("PARTY2")); 
            setDataArray(rs.getString("father_eng"));
            setDataArray(rs.getString("resident_eng"));
            setDataArray(rs.getString("SALUTATION"));
            setDataArray(rs.getString("RELATION"));
            setDataArray(rs.getString("PARTY1_TYPE"));
            setDataArray(rs.getString("PARTY2_TYPE"));
            setDataArray(String.valueOf(rs.getInt("VERISYS")));
            setDataArray(rs.getString("CNIC"));
            setDataArray(String.valueOf(rs.getInt("ATCNIC")));
            setDataArray(String.valueOf(rs.getInt("ATPHOTO")));
            setDataArray(String.valueOf(rs.getInt("ATBIOMATRIC")));
            setDataArray(String.valueOf(rs.getInt("ATVERISYS")));
            setDataArray(String.valueOf(rs.getInt("ATENTRY")));
            setDataArray(rs.getString("CASENO"));
            setDataArray(rs.getString("CASEYEAR"));
            setDataArray(String.valueOf(rs.getInt("FEE_PAID")));
            setDataArray(String.valueOf(rs.getInt("ATCASH")));
            setDataArray(String.valueOf(rs.getInt("LOCK_REC")));
            setDataArray(rs.getString("SSNO"));
            setDataArray(rs.getString("PASSPORT"));
            setDataArray(rs.getString("MOBILENO"));
            setDataArray(rs.getString("BENCH"));
            setDataArray(rs.getString("CASECODE"));
            setDataArray(rs.getString("IN_SUPPORT_OF"));
        }
        
        rs.close ();
        stmt.close();
}


/**
 * Stores the procedure's INTEGER result for userid in checkidentity; read it afterwards with
 * getCheckidentity.
 */
public void getCheckIdentity(String userid) throws SQLException 
{
  
        stmt = getConnection().prepareCall(checkidentity_Query);
        stmt.setString(1,userid);
        stmt.registerOutParameter(2, java.sql.Types.INTEGER);
        stmt.execute();
        setCheckidentity(stmt.getInt(2));
        stmt.close();
}


public byte[] getBlob(Blob img) throws SQLException
{
    
        // Blob positions start at 1, so this copies the content from the first byte for the full
        // length, narrowed to int.
        return img.getBytes(1, (int)img.length());
    
}

public void setCheck_ResultSet(boolean check_resultset)
{
    this.check_resultset=check_resultset;
}

public boolean getCheck_ResultSet()
{
    return check_resultset;
}

/**
 * Wraps a byte array in an in-memory SerialBlob, used as the null substitute in get_UserDetails.
 */
public Blob getBlankImage(byte[] img) throws SerialException, SQLException
{
    return new SerialBlob(img);
}

/**
 * Sizes the buffer from the file length and fills it with one read; exceptions are printed, not
 * rethrown.
 */
public void getBlankImage(File file) 
{
    blankimage = new byte [(int)file.length()];
    
    try
    {
        try (InputStream isImage = new FileInputStream(file)) {
            isImage.read(blankimage);
        }
    }
    catch(Exception e)
    {
        e.printStackTrace();
    }   
}

/**
 * Reads the stream to its end; on failure the error is printed and blankimage keeps its prior
 * value.
 */
public void getBlankImage(InputStream in) 
{
    
    try
    {
        blankimage = IOUtils.toByteArray(in);
    }
    catch(Exception e)
    {
        e.printStackTrace();
    }   
}

/**
 * Runs the given SQL text and commits even when no row changed. It then shows a saved message if
 * the count is above zero (e.g. 1) and an error dialog for 0.
 */
public void insert_record(String query) throws SQLException
{
     stmt2 = getConnection().createStatement();
     int update = stmt2.executeUpdate(query);
     stmt2.close();
     getConnection().commit();
     if(update>0)
     JOptionPane.showMessageDialog(null,"Record has been saved!!","Information",JOptionPane.INFORMATION_MESSAGE);
     else
     JOptionPane.showMessageDialog(null,"Error at record inseration","Error",JOptionPane.ERROR_MESSAGE);
}

/**
 * Same as insert_record but ignores the affected-row count and shows no dialog.
 */
public void insert_trackrecord(String query) throws SQLException
{
     stmt2 = getConnection().createStatement();
     stmt2.executeUpdate(query);
     stmt2.close();
     getConnection().commit();
}

/**
 * Runs the SQL and commits, then reports success only when at least one row was affected.
 */
public void delete_record(String query) throws SQLException
{
     stmt2 = getConnection().createStatement();
     int update = stmt2.executeUpdate(query);
     stmt2.close();
     getConnection().commit();
     if(update>0)
     JOptionPane.showMessageDialog(null,"Record has been deleted!!","Information",JOptionPane.INFORMATION_MESSAGE);
     else
     JOptionPane.showMessageDialog(null,"Error at record inseration","Error",JOptionPane.ERROR_MESSAGE);
}

/**
 * Backing data for setSearchResult, emptied and refilled on each call.
 */
Vector<TypeEntry> list_array = new Vector();

/**
 * Fills the JList with one TypeEntry (numeric id from column 1, text from column 2) per row the
 * search procedure returns for CNIC.
 */
public void setSearchResult(JList list,String CNIC) throws SQLException 
{

                ListModel lm = list.getModel();
                if(lm.getSize()>0)
                {
                    list.removeAll(); //This is used when we repopulate the list
                }
               
                if(list_array.size()>0)
                list_array.removeAllElements();
                
		stmt = getConnection().prepareCall(searchuser_Query);
		stmt.setString(1,CNIC);
		stmt.registerOutParameter(2, OracleTypes.CURSOR);
                stmt.execute();
                rs = ((OracleCallableStatement)stmt).getCursor(2);
            
                
                while (rs.next()) 
                {
                    list_array.addElement(new TypeEntry(new Long(rs.getString(1)),rs.getString(2)));
                }
            
                
		// setListData replaces the list's contents with the vector's current elements.
		list.setListData(list_array); 	
		rs.close ();
   		stmt.close();
    
}


Vector<TypeEntry> list_undersection = new Vector();

/**
 * Shows under-section rows as "column2(column3)", e.g. "Sec" and "12" become "Sec(12)". The id
 * comes from getLong, so a SQL NULL id becomes 0.
 */
public void setSearchUnderSection(JList list) throws SQLException 
{
    
                ListModel lm = list.getModel();
                if(lm.getSize()>0)
                {
                    list.removeAll(); //This is used when we repopulate the list
                }
               
                if(list_undersection.size()>0)
                list_undersection.removeAllElements();
                
		stmt = getConnection().prepareCall(underSection_Query);
		stmt.registerOutParameter(1, OracleTypes.CURSOR);
                stmt.execute();
                rs = ((OracleCallableStatement)stmt).getCursor(1);
            
                
                while (rs.next()) 
                {
                    list_undersection.addElement(new TypeEntry(new Long(rs.getLong(1)),rs.getString(2)+"("+rs.getString(3)+")"));
                }
         
		list.setListData(list_undersection); 	
		rs.close ();
   		stmt.close();
    
}


Vector<TypeEntry>  list_array_userid = new Vector();

/**
 * userid must parse as an int, because the procedure takes a numeric first argument.
 */
public void setSearchResultUSERID(JList list,String userid) throws SQLException 
{

                ListModel lm = list.getModel();
                if(lm.getSize()>0)
                {
                    list.removeAll(); //This is used when we repopulate the list
                }
               
               if(list_array_userid.size()>0)
               list_array_userid.removeAllElements();
                
		stmt = getConnection().prepareCall(searchUserID_Query);
		stmt.setInt(1,Integer.valueOf(userid));
		stmt.registerOutParameter(2, OracleTypes.CURSOR);
                stmt.execute();
                rs = ((OracleCallableStatement)stmt).getCursor(2);
            
                
                while (rs.next()) 
                {
                    list_array_userid.addElement(new TypeEntry(new Long(rs.getString(1)),rs.getString(2)));
                }
         
		list.setListData(list_array_userid); 	
		rs.close ();
   		stmt.close();
    
}


Vector<TypeEntry> list_affidavit = new Vector();

public void setSearchAffidavit(JList list) throws SQLException 
{
    
                ListModel lm = list.getModel();
                if(lm.getSize()>0)
                {
                    list.removeAll(); //This is used when we repopulate the list
                }
                
                if(list_affidavit.size()>0)
                list_affidavit.removeAllElements();
                
		stmt = getConnection().prepareCall(affidavit_Query);
		stmt.registerOutParameter(1, OracleTypes.CURSOR);
                stmt.execute();
                rs = ((OracleCallableStatement)stmt).getCursor(1);
            
                
                while (rs.next()) 
                {
                    // The int id is widened to long for the TypeEntry.
                    list_affidavit.addElement(new TypeEntry(new Long(rs.getInt(1)),rs.getString(2)));
                }
          
		list.setListData(list_affidavit); 	
		rs.close ();
   		stmt.close();
    
}

Vector<TypeEntry> list_partytype = new Vector();

public void setSearchPartyType(JList list) throws SQLException 
{

                ListModel lm = list.getModel();
                if(lm.getSize()>0)
                {
                    list.removeAll(); //This is used when we repopulate the list
                }
                
                if(list_partytype.size()>0)
                list_partytype.removeAllElements();
                
		stmt = getConnection().prepareCall(partytype_Query);
		stmt.registerOutParameter(1, OracleTypes.CURSOR);
                stmt.execute();
                rs = ((OracleCallableStatement)stmt).getCursor(1);
            
                
                while (rs.next()) 
                {
                    list_partytype.addElement(new TypeEntry(new Long(rs.getString(1)),rs.getString(2)));
                }
              
		list.setListData(list_partytype); 	
		rs.close ();
   		stmt.close();
    
}

Vector<TypeEntry> list_affidavitSubmitted = new Vector();

/**
 * Each entry is keyed by AS_ID and labelled UNDERSECTION + " " + AFFIDAVIT; userid must be
 * numeric.
 */
public void setAFFIDAVITSUBMITED(JList list,String userid) throws SQLException 
{
    
                ListModel lm = list.getModel();
                if(lm.getSize()>0)
                {
                    list.removeAll(); //This is used when we repopulate the list
                }
                
                if(list_affidavitSubmitted.size()>0)
                list_affidavitSubmitted.removeAllElements();
                
		stmt = getConnection().prepareCall(affidavitsubmited_Query);
                stmt.setInt(1, Integer.valueOf(userid));
		stmt.registerOutParameter(2, OracleTypes.CURSOR);
                stmt.execute();
                rs = ((OracleCallableStatement)stmt).getCursor(2);
            
                
                while (rs.next()) 
                {
                    list_affidavitSubmitted.addElement(new TypeEntry(new Long(rs.getLong("AS_ID")), rs.getString("UNDERSECTION") +" "+rs.getString("AFFIDAVIT")));
                }
              
		list.setListData(list_affidavitSubmitted); 	
		rs.close ();
                stmt.close();
               
    
}

/**
 * Passes userid and the two ids, then stores the INTEGER out value from position 4 in
 * checkaffidavitsubmited.
 */
public void getCheckAffidavitSubmited(String userid,int usid,int atid) throws SQLException 
{
  
        stmt = getConnection().prepareCall(checkaffidavitsubmited_Query);
        stmt.setString(1,userid);
        stmt.setInt(2,usid);
        stmt.setInt(3,atid);
        stmt.registerOutParameter(4, java.sql.Types.INTEGER);
        stmt.execute();
        setCheckaffidavitsubmited(stmt.getInt(4));
        stmt.close();
}

/**
 * Stores the raw out value; getAs_id later returns it plus one.
 */
public void getASID() throws SQLException 
{
  
        stmt = getConnection().prepareCall(get_asid_query);
        stmt.registerOutParameter(1, java.sql.Types.INTEGER);
        stmt.execute();
        setAs_id(stmt.getInt(1));
        stmt.close();
}


/**
 * Each row overwrites role and judicial_side, so the last row wins. An empty cursor leaves the
 * previous values, initially empty strings.
 */
public void getUserRole(String user) throws SQLException 
{
    stmt = getConnection().prepareCall(get_role_query);
    stmt.setString(1,user);
    stmt.registerOutParameter(2, OracleTypes.CURSOR);
    stmt.execute();
    rs = ((OracleCallableStatement)stmt).getCursor(2);
    
    while ( rs.next() )
    {
        setRole(rs.getString("granted_role"));
        setJudicial_side(rs.getString("JUDICIAL_SIDE"));
    }
    
    rs.close ();
    stmt.close();
}

public String getRole() 
    {
       return role;
    }

public void setRole(String role) 
{
    this.role=role;
}
    
/**
 * Reloads operationArray with four flags per row; for a single row, index 0 is PRINT_OP, 1
 * RULE_OP, 2 ASSIGN_TASK and 3 REPORTS.
 */
public void getOperation(String role) throws SQLException 
{
    if(getOperationArray().size()>0)
    getOperationArray().clear();
  
    stmt = getConnection().prepareCall(get_operation_query);
    stmt.setString(1,role);
    stmt.registerOutParameter(2, OracleTypes.CURSOR);
    stmt.execute();
    rs = ((OracleCallableStatement)stmt).getCursor(2);
    
    while ( rs.next() )
    {
            setOperationArray(rs.getString("PRINT_OP"));
            setOperationArray(rs.getString("RULE_OP"));
            setOperationArray(rs.getString("ASSIGN_TASK"));
            setOperationArray(rs.getString("REPORTS"));
    }
    
    rs.close();
    stmt.close();
}

public void setOperationArray(String value)
{
    operationArray.add(value);
}

public ArrayList<String> getOperationArray()
 {
    return operationArray;
 }       

Vector<TypeEntry> list_array_staff = new Vector();

/**
 * Lists staff keyed by IDS_S_ID with the label COMP_CODE + " " + NAME.
 */
public void setStaffList(JList list) throws SQLException 
{

                ListModel lm = list.getModel();
                if(lm.getSize()>0)
                {
                    list.removeAll(); //This is used when we repopulate the list
                }
               
                if(list_array_staff.size()>0)
                list_array_staff.removeAllElements();
                
		stmt = getConnection().prepareCall(get_staff_query);
		stmt.registerOutParameter(1, OracleTypes.CURSOR);
                stmt.execute();
                rs = ((OracleCallableStatement)stmt).getCursor(1);
            
                
                while (rs.next()) 
                {
                    list_array_staff.addElement(new TypeEntry(new Long(rs.getLong("IDS_S_ID")),rs.getString("COMP_CODE") +" "+rs.getString("NAME")));
                }
              
		list.setListData(list_array_staff); 	
		rs.close ();
   	   	stmt.close();
    
}

public ArrayList<String> getTaskassign()
 {
    return taskassign;
 }
 
public void setTaskassign(String value)
 {
    taskassign.add(value);
 }

/**
 * id must be numeric; the INTEGER result goes to checktaskassign.
 */
public void getCheckTaskAssign(String id) throws SQLException 
{
  
        stmt = getConnection().prepareCall(checktaskassign_Query);
        stmt.setInt(1,Integer.valueOf(id));
        stmt.registerOutParameter(2, java.sql.Types.INTEGER);
        stmt.execute();
        setChecktaskassign(stmt.getInt(2));
        stmt.close();
}

public int getChecktaskassign()
 {
    return checktaskassign;
 }
 
public void setChecktaskassign(int checktaskassign)
{
    this.checktaskassign=checktaskassign;
}
 
/**
 * Passes the task name and a numeric id, and stores the out value from position 3 in
 * checkstafftask.
 */
public void getCheckStaffTask(String task,String id) throws SQLException 
{
  
        stmt = getConnection().prepareCall(checkstafftask_Query);
        stmt.setString(1,task);
        stmt.setInt(2,Integer.valueOf(id));
        stmt.registerOutParameter(3, java.sql.Types.INTEGER);
        stmt.execute();
        setCheckstafftask(stmt.getInt(3));
        stmt.close();
}
 
public int getCheckstafftask()
 {
    return checkstafftask;
 }

public void setCheckstafftask(int checkstafftask)
{
    this.checkstafftask=checkstafftask;
}
 
public ArrayList<String> getWhoisattask()
 {
    return whoisattask;
 }
 
public void setWhoisattask(String value)
 {
    whoisattask.add(value);
 }

/**
 * Reloads whoisattask with three strings per row; e.g. two rows give six entries, the second row
 * at indexes 3 to 5.
 */
public void getWhoisatTask(String task) throws SQLException 
{
  if(getWhoisattask().size()>0)
  getWhoisattask().clear();
  
  stmt = getConnection().prepareCall(whoisat_Query);
  stmt.setString(1,task);
  stmt.registerOutParameter(2, OracleTypes.CURSOR);
  stmt.execute();
  rs = ((OracleCallableStatement)stmt).getCursor(2);
    
  while ( rs.next() )
  {
      setWhoisattask(String.valueOf(rs.getInt("IDS_S_ID")));
      setWhoisattask(rs.getString("COMP_CODE"));
      setWhoisattask(rs.getString("FIRTNAME"));
  }
    
  rs.close();
  stmt.close();
}


/**
 * Same layout as getWhoisatTask but keyed by a numeric id, filling whowasattask.
 */
public void getWhowasatTask(int p_id) throws SQLException 
{
  if(getWhowasattask().size()>0)
  getWhowasattask().clear();
  
  stmt = getConnection().prepareCall(whowasat_Query);
  stmt.setInt(1,p_id);
  stmt.registerOutParameter(2, OracleTypes.CURSOR);
  stmt.execute();
  rs = ((OracleCallableStatement)stmt).getCursor(2);
    
  while ( rs.next() )
  {
      setWhowasattask(String.valueOf(rs.getInt("IDS_S_ID")));
      setWhowasattask(rs.getString("COMP_CODE"));
      setWhowasattask(rs.getString("FIRTNAME"));
  }
    
  rs.close();
  stmt.close();
}

public ArrayList<String> getWhowasattask()
 {
    return whowasattask;
 }
 
public void setWhowasattask(String value)
 {
    whowasattask.add(value);
 }

/**
 * Keeps the PRICE of the last row only; an empty cursor leaves the previous fee, initially 0.
 */
public void getFeeperAffidavit() throws SQLException 
{
  
  stmt = getConnection().prepareCall(feeperaffidavit_Query);
  stmt.registerOutParameter(1, OracleTypes.CURSOR);
  stmt.execute();
  rs = ((OracleCallableStatement)stmt).getCursor(1);
    
  while ( rs.next() )
  {
      setFee_perAffidavit(rs.getInt("PRICE"));
  }
    
  rs.close();
  stmt.close();
}

public int getFee_perAffidavit()
 {
    return fee_perAffidavit;
 }
 
public void setFee_perAffidavit(int fee_perAffidavit)
{
    this.fee_perAffidavit=fee_perAffidavit;
}

/**
 * Stores the INTEGER out value for the given id in fee_paid.
 */
public void getFeePaid_User(String id) throws SQLException 
{
  
        stmt = getConnection().prepareCall(feepaid_Query);
        stmt.setString(1,id);
        stmt.registerOutParameter(2, java.sql.Types.INTEGER);
        stmt.execute();
        setFee_paid(stmt.getInt(2));
        stmt.close();
}

public int getFee_paid()
 {
    return fee_paid;
 }
 
public void setFee_paid(int fee_paid)
{
    this.fee_paid=fee_paid;
}

/**
 * Runs the SQL text and commits without checking the affected-row count.
 */
public void update_recordstatus(String query) throws SQLException 
{
    stmt2 = getConnection().createStatement();
    stmt2.executeUpdate(query);
    stmt2.close();
    getConnection().commit();
}

/**
 * Stores the procedure's INTEGER result for the id in lock_rec.
 */
public void getLockRec_User(String id) throws SQLException 
{
  
        stmt = getConnection().prepareCall(lockrec_Query);
        stmt.setString(1,id);
        stmt.registerOutParameter(2, java.sql.Types.INTEGER);
        stmt.execute();
        setLock_rec(stmt.getInt(2));
        stmt.close();
}

public int getLock_rec()
 {
    return lock_rec;
 }
 
public void setLock_rec(int lock_rec)
{
    this.lock_rec=lock_rec;
}


Vector<TypeEntry>  list_pending = new Vector();

/**
 * Each pending entry carries USERID as a numeric id, plus the English name, STATUS, AVAIL and
 * JUDICIALSIDE_CODE.
 */
public void setPendingResult(JList list) throws SQLException 
{

                ListModel lm = list.getModel();
                if(lm.getSize()>0)
                {
                    list.removeAll(); //This is used when we repopulate the list
                }
               
               if(list_pending.size()>0)
               list_pending.removeAllElements();
                
		stmt = getConnection().prepareCall(pending_Query);
		stmt.registerOutParameter(1, OracleTypes.CURSOR);
                stmt.execute();
                rs = ((OracleCallableStatement)stmt).getCursor(1);
            
                
                while (rs.next()) 
                {
                    list_pending.addElement(new TypeEntry(new Long(rs.getString("USERID")),rs.getString("USERNAME_ENG"),rs.getString("STATUS"),rs.getString("AVAIL"),rs.getString("JUDICIALSIDE_CODE")));
                }
         
		list.setListData(list_pending); 	
		rs.close ();
   		stmt.close();
    
}

/**
 * Sets AVAIL and stamps PENDING_TIME for every row matching userid, then commits. A userid with no
 * row changes nothing and reports nothing.
 */
public void update_pending(String userid,String avail) throws SQLException 
{
  // SYSDATE is formatted to text and parsed back with the same mask, whose AM marker lets a
  // 12-hour HH round-trip, e.g. 3 PM becomes "03:.. PM" and back to 15:00.
  String query ="UPDATE CFMISIS.PENDING_AFFIDAVIT SET AVAIL=?,PENDING_TIME=TO_TIMESTAMP(TO_CHAR(SYSDATE,'DD/MM/YY HH:MI:SS AM'),'DD/MM/YY HH:MI:SS AM') WHERE USERID=?";
  PreparedStatement ps = getConnection().prepareStatement(query);
  ps.setString(1, avail);
  ps.setString(2, userid);
  ps.executeUpdate();
  ps.close();
  getConnection().commit();
}

/**
 * Stores the INTEGER result for userid in checkpending.
 */
public void getCheckPending(String userid) throws SQLException 
{
  
        stmt = getConnection().prepareCall(checkpending_Query);
        stmt.setString(1,userid);
        stmt.registerOutParameter(2, java.sql.Types.INTEGER);
        stmt.execute();
        setCheckpending(stmt.getInt(2));
        stmt.close();
}

public int getCheckpending()
 {
    return checkpending;
 }
 
public void setCheckpending(int checkpending)
{
    this.checkpending=checkpending;
}

/**
 * Updates the tblusers row for userid with images, native-text Readers and English fields. A
 * gender of "F" writes the finger image to FINGERIMAGE5; any other value writes FINGERIMAGE0. Any
 * exception, including a null gender or image array, is printed and shown in an error dialog.
 */
public void insertBlob(String userid,String gender,byte[] finger,byte[] userimage,Reader name_native,Reader father_native,Reader resident_native,ArrayList<String> dataset)
	{
                 PreparedStatement ps=null; 
		try
		{
                  
		 boolean rowaffected=false;
		 
                 // Update the user's record; female finger images go to FINGERIMAGE5
                 
                 if(gender.equals("F"))
                 ps=con.prepareStatement("UPDATE CFMISIS.tblusers SET FINGERIMAGE5=?,USERIMAGE=?,USERFNAME=?,USERNAME=?,ADDRESS=?,DOB=?,CNIC=?,USERNAME_ENG=?,USERFNAME_ENG=?,RESIDENT=?,SALUTATION=?,RELATION=? WHERE USERID=?"); 
                 else
                 ps=con.prepareStatement("UPDATE CFMISIS.tblusers SET FINGERIMAGE0=?,USERIMAGE=?,USERFNAME=?,USERNAME=?,ADDRESS=?,DOB=?,CNIC=?,USERNAME_ENG=?,USERFNAME_ENG=?,RESIDENT=?,SALUTATION=?,RELATION=? WHERE USERID=?"); 
                 
                 // Binary streams are given explicit lengths taken from the arrays.
                 ps.setBinaryStream(1,new ByteArrayInputStream(finger),finger.length);
                 ps.setBinaryStream(2,new ByteArrayInputStream(userimage),userimage.length);
                 // Parameter 3 is USERFNAME and 4 is USERNAME, so the father Reader goes before
                 // the name Reader.
                 ps.setCharacterStream(3,father_native);
                 ps.setCharacterStream(4,name_native);
                 ps.setCharacterStream(5,resident_native);
                 // When dataset comes from get_UserDetails, these indexes pick DOB (1), CNIC (16),
                 // name_eng (2), father_eng (9), resident_eng (10), SALUTATION (11) and RELATION
                 // (12).
                 ps.setString(6,dataset.get(1).trim());
                 ps.setString(7,dataset.get(16).trim());
                 ps.setString(8,dataset.get(2).trim());
                 ps.setString(9,dataset.get(9).trim());
                 ps.setString(10,dataset.get(10).trim());
                 ps.setString(11,dataset.get(11).trim());
                 ps.setString(12,dataset.get(12).trim());
                 ps.setString(13,userid);
                 
		 
                 // Commits whether or not a row matched; the count only chooses which dialog
                 // appears.
                 int update = ps.executeUpdate();
		 ps.close();
		 con.commit();

		rowaffected=update>0;
		// confirm that the data was copied
		if(rowaffected)
		JOptionPane.showMessageDialog(null,"Data have been copied!!");
		else
		JOptionPane.showMessageDialog(null,"Error at record inseration","Error",JOptionPane.ERROR_MESSAGE);
		
		}
		catch(Exception e)
		{
			e.printStackTrace();
			JOptionPane.showMessageDialog(null,e.getMessage(),"Error",JOptionPane.ERROR_MESSAGE);
		}
		finally
		{
			// Also covers the exception path; closing an already closed statement has no effect
			// under JDBC.
			DbUtils.closeQuietly(ps);
		}
	
	}



/**
 * Runs the unlock procedure for the id and shows the confirmation only if execute returned without
 * throwing.
 */
public void getUNLockRec_User(String id) throws SQLException 
{
  
  stmt = getConnection().prepareCall(unlock_Query);
  stmt.setString(1,id);
  stmt.execute();
  stmt.close();
  JOptionPane.showMessageDialog(null,"Data has been unlocked!!");
}


/**
 * Passes the entry date text and stores the procedure's INTEGER result in checkdate.
 */
public void compareEntryDate(String entrydate) throws SQLException 
{
  
  stmt = getConnection().prepareCall(currentdate_Query);
  stmt.setString(1,entrydate);
  stmt.registerOutParameter(2, java.sql.Types.INTEGER);
  stmt.execute();
  setCheckdate(stmt.getInt(2));
  stmt.close();
}

public int getCheckdate()
 {
    return checkdate;
 }
 
public void setCheckdate(int checkdate)
{
    this.checkdate=checkdate;
}


/**
 * Copies from fromuserid to touserid in the database; the success dialog appears only if no
 * SQLException was thrown.
 */
public void copyUser_Male(String fromuserid,String touserid) throws SQLException 
{
  
  stmt = getConnection().prepareCall(copyusermale_Query);
  stmt.setString(1,fromuserid);
  stmt.setString(2,touserid);
  stmt.execute();
  stmt.close();
  JOptionPane.showMessageDialog(null,"Data have been copied sucessfully!!");

}

/**
 * Same flow as copyUser_Male using the particulars procedure.
 */
public void copyUser_Particulars(String fromuserid,String touserid) throws SQLException 
{
  
  stmt = getConnection().prepareCall(copyuserparticulars_Query);
  stmt.setString(1,fromuserid);
  stmt.setString(2,touserid);
  stmt.execute();
  stmt.close();
  JOptionPane.showMessageDialog(null,"Particulars have been copied sucessfully!!");

}

Vector<TypeEntry> list_missing_ids = new Vector();

public String getCountMissingIDs()
{
    // Returns the vector's size as text, e.g. three elements give "3".
    return String.valueOf(list_missing_ids.size());
}

private String sysdate;

/**
 * Reads the date as a VARCHAR out value, caches it in sysdate and returns it.
 */
public String getSysDate() throws SQLException 
{
  
  stmt = getConnection().prepareCall(get_sys_date_Query);
  stmt.registerOutParameter(1,java.sql.Types.VARCHAR);
  stmt.execute();
  sysdate = stmt.getString(1);
  stmt.close();
  
  return sysdate;
}

public String getJudicial_side() 
    {
       return judicial_side;
    }

public void setJudicial_side(String judicial_side) 
{
    this.judicial_side=judicial_side;
}    

/**
 * Returns the "user" column of the last cursor row, or "" when the cursor is empty.
 */
public String getUserInfo() throws SQLException 
{
    String logon_code="";
    stmt = getConnection().prepareCall(userinfo_Query);
    stmt.registerOutParameter(1, OracleTypes.CURSOR);
    stmt.execute();
    rs = ((OracleCallableStatement)stmt).getCursor(1);
    
    while ( rs.next() )
    {
        logon_code=rs.getString("user");
    }
    
    rs.close ();
    stmt.close();
    
    return logon_code;
}

/**
 * Passes both values as inputs; the procedure has no out parameter, so nothing is read back.
 */
public void change_password(String compcode,String password) throws SQLException 
{
    stmt = getConnection().prepareCall(password_Query);
    stmt.setString(1,compcode);
    stmt.setString(2,password);
    stmt.execute();
    stmt.close();
}

/**
 * Reloads searched_case with three strings per matching case row. The case name code, bench,
 * number and year are inputs, and the cursor is in position 5.
 */
public void get_SearchedCasesDetails(int CASENAMECODE,String BENCH,String CASENO,String CASEYEAR) throws SQLException 
{
    
    if(getSearchedCasesArray().size()>0)
        getSearchedCasesArray().clear();
    
       
        stmt = getConnection().prepareCall(search_cases_Query);
        stmt.setInt(1,CASENAMECODE);
        stmt.setString(2, BENCH);
        stmt.setString(3, CASENO);
        stmt.setString(4, CASEYEAR);
        stmt.registerOutParameter(5, OracleTypes.CURSOR);
        stmt.execute();
        
        
        rs = ((OracleCallableStatement)stmt).getCursor(5);
             
        while ( rs.next() )
        {
            setSearchedCasesArray(rs.getString("PARTY"));
            setSearchedCasesArray(rs.getString("PARTY1"));
            setSearchedCasesArray(rs.getString("CASECODE"));
        }
        
        rs.close ();
        stmt.close();
}

}
