/*
 * Shows pending records in a list that a background worker reloads from the database every two
 * seconds, and lets a permitted user claim one by double-clicking it. On each tick process passes
 * the published batch to updateList, which reloads the list through loadData.setPendingResult;
 * done and DoneList reload it once more. A claim marks the record pending, hands its id to the
 * parent frame and sets the parent's pending counter to 1, which blocks further claims while it
 * stays nonzero.
 */
package com.dallavex.section.shckarachi;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.FileNotFoundException;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Arrays;
import java.util.List;

import javax.swing.DefaultListModel;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListCellRenderer;
import javax.swing.SwingWorker;
import javax.swing.border.EmptyBorder;

public class ListUpdateTest extends JPanel {
	private static final long serialVersionUID = -2850700946655793636L;
	private JList list;
	private DefaultListModel model;
	


	private class UpdateRunner extends SwingWorker<List<String>, List<String>> {

        @Override
        public List<String> doInBackground() {
            while (!isCancelled()) {
                // The strings built here only drive the publish call, since updateList reloads
                // from the database; with an empty model the count is 1.
                int entryCount = model.size() + 1;
                System.out.println("Should be " + entryCount + " entries");
                String[] entries = new String[entryCount];
                for (int i = 0; i < entries.length; i++) {
                    entries[i] = "Entry " + i;
                }
                publish(Arrays.asList(entries));
                
                 /*
                 * wait two seconds before the next refresh
                 */
                try {
					// Two seconds between refreshes; cancel(true) interrupts this sleep, the
					// exception is swallowed and the loop ends on the isCancelled check.
					Thread.sleep(2000);
				} catch (InterruptedException e) {
				}
            }

            return null;
        }

        @Override
        protected void process(List<List<String>> entries) {
            for (List<String> entry : entries) {
                updateList(entry);
            }
        }

        @Override
        protected void done() {
            updateList(Arrays.asList("done"));
        }

    }
    
	private UpdateRunner task = null; 
	public LoadData loadData=null;
	private Connection con=null;
	private Identitysection_Mainfrm parentObj = null;
	
	public int countdown=0;
	
	public String compcode="";
	/**
	 * The entries argument is not read; each call replaces the list contents from the pending
	 * query, and an SQLException only prints its trace, so the old contents stay.
	 */
	public void updateList(List<String> entries) {
		try {
			loadData.setPendingResult(getList());
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
	
    public ListUpdateTest(Connection con,Identitysection_Mainfrm parentObj) {
    	task = new UpdateRunner();
    	this.parentObj = parentObj;
    	
    	try {
			loadData = new LoadData(con);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
    	
    	/*
         * get comp code of the current user
         */
        try {
			// Read once here; the renderer compares it to choose the colour of side-code "A" rows,
			// and it stays empty if the query fails.
			compcode=loadData.getUserInfo();
		} catch (SQLException e1) {
			e1.printStackTrace();
		}
    	
        model = new DefaultListModel();
        
        list = new JList();
        list.setCellRenderer(new MyListCellThing());
        list.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent evt) {
				/*
				 * when double clicked
				 */
				if (evt.getClickCount()==2) {
					try {
						if (getList().isEnabled() && getList().getSelectedValue()!=null) {
							// The parent's counter works as a one-at-a-time guard: a record can be
							// claimed only while the counter is 0, and a claim sets it to 1.
							if (getParentObj().getPendingcounter()==0) {
								/*
								 * check if already in process
								 */
								String user_id=String.valueOf(((TypeEntry)getList().getSelectedValue()).getValue());
								// getCheckPending loads the record's status, which is read back
								// through getCheckpending; 0 means the record is not already in
								// process.
								loadData.getCheckPending(user_id);
								if (loadData.getCheckpending()==0) {
									loadData.update_pending(user_id, "1");
									getParentObj().fromPendingList(user_id);
									getParentObj().setPendingcounter(1);
									/*
									 * refresh the list
									 */
									DoneList();
									
								}else {
									JOptionPane.showMessageDialog(null, "Record already in process","WARNING",JOptionPane.WARNING_MESSAGE);
									
								}
							}else{
								JOptionPane.showMessageDialog(null, "Previous Pending record already in process","WARNING",JOptionPane.WARNING_MESSAGE);
							}
						}
					} catch (SQLException e) {
						e.printStackTrace();
					}
				}	
		    		
				}

		});
        
        setLayout(new BorderLayout());
        
        // AR_INCHARGE_IS and DBA get a usable list and IS_STAFF a disabled one, which the
        // double-click handler ignores; any other role keeps the JList default, which is enabled.
        if (getParentObj().getRole().equals("AR_INCHARGE_IS")||
        		getParentObj().getRole().equals("DBA")){
      		  list.setEnabled(true);
      	  }else if (getParentObj().getRole().equals("IS_STAFF")) {
			list.setEnabled(false);
		}
        
        add(new JScrollPane(list), BorderLayout.CENTER);

        task.execute();
    }

   
    public void StopList(){
    	task.cancel(true);
    }
    
    public void DoneList(){
    	// Calls done() directly, so after a claim the list reloads at once on the calling thread
    	// instead of waiting for the next tick.
    	task.done();
    }
    public JList getList(){
    	return list;
    }
    
    public Identitysection_Mainfrm getParentObj(){
    	return parentObj;
    }
    
    class MyListCellThing extends JLabel implements ListCellRenderer{
    	  protected Font font = new Font("SansSerif", Font.PLAIN, 14);
    	protected Font font2 = new Font("SansSerif", Font.BOLD, 14);
    	public MyListCellThing() {
            setOpaque(false);
        }

		@Override
		public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected,
				boolean cellHasFocus) {
			setText(value.toString());
			
			// Rows with status "OK" are drawn bold: side code "O" in teal, "A" in navy when the
			// company code is "001606" and in red otherwise. Because one label is shared by all
			// cells, any other side code keeps the colour and font left by the previous cell.
			if (((TypeEntry)value).getPendingStatus().equals("OK")) {
				
				if (((TypeEntry)value).getPend_judicialsidecode().equals("O")) {
					setForeground(new Color(0,128,128));
					setFont(font2);
					setBorder(new EmptyBorder(0, 0, 6, 0));
				}else if ((((TypeEntry)value).getPend_judicialsidecode().equals("A"))) {
					if (getCompcode().equals("001606")) {
						setForeground(new Color(0,0,128));
					}else {
						setForeground(Color.RED);
					}
					setFont(font2);
					setBorder(new EmptyBorder(0, 0, 6, 0));
				}
				
			}else{
				setForeground(Color.BLACK);
				setFont(font);
				setBorder(new EmptyBorder(0, 0, 6, 0));
			}
			return this;
		}
    	
    }
	public String getCompcode() {
    	return compcode;
    }


}
