/*
 * Shows a panel with a wrapping list in a scroll pane and runs a background worker for as long as
 * it is not stopped. The constructor builds a LoadData from the connection, creates the list
 * through getList and then starts the worker, which publishes a run of numbered entries every two
 * seconds until StopList cancels it.
 */
package com.dallavex.section.shckarachi;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Font;
import java.io.FileNotFoundException;
import java.sql.Connection;
import java.util.Arrays;
import java.util.List;

import javax.swing.DefaultListModel;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListCellRenderer;
import javax.swing.ListSelectionModel;
import javax.swing.SwingWorker;
import javax.swing.border.EmptyBorder;

public class ListUpdateReusableIds extends JPanel {
	private static final long serialVersionUID = 1646742915459582447L;
	private JList list;
	private DefaultListModel model;
	


	private class UpdateRunnerIDs extends SwingWorker<List<String>, List<String>> {

        @Override
        public List<String> doInBackground() {
            while (!isCancelled()) {
                // The count is the model size plus one, so an empty model gives a single entry,
                // "Entry 0".
                int entryCount = model.size() + 1;
                
                String[] entries = new String[entryCount];
                for (int i = 0; i < entries.length; i++) {
                    entries[i] = "Entry " + i;
                }
                
                publish(Arrays.asList(entries));
                
                try {
					// A cancel with interrupt wakes this sleep early; the exception is swallowed
					// and the while test then sees isCancelled and ends the loop.
					Thread.sleep(2000);
				} catch (InterruptedException e) {
				}
            }

            return null;
        }

        @Override
        protected void process(List<List<String>> entries) {
            for (List<String> entry : entries) {
               
            }
        }

        @Override
        protected void done() {
            
        }

    }
    
	private UpdateRunnerIDs task = null; 
	public LoadData loadData=null;
	
	private Identitysection_Mainfrm parentObj = null;
	
    public ListUpdateReusableIds(Connection con,Identitysection_Mainfrm parentObj) {
    	task = new UpdateRunnerIDs();
    	this.parentObj = parentObj;
    	
    	try {
			// If the LoadData file is not found, the trace is printed and loadData stays null.
			loadData = new LoadData(con);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
    	
        model = new DefaultListModel();
        setLayout(new BorderLayout());
        add(new JScrollPane(getList()), BorderLayout.CENTER);

        task.execute();
    }

   
    public void StopList(){
    	task.cancel(true);
    }
    
    public void DoneList(){
    	// Runs done() at once on the calling thread, not as the worker's own completion step.
    	task.done();
    }
    
    public JList getList(){
    	if (list==null) {
    		list = new JList();
            list.setCellRenderer(new ISReusableIDs());
            // A visible row count of -1 with HORIZONTAL_WRAP fills as many columns as the viewport
            // width holds before wrapping to the next row.
            list.setVisibleRowCount(-1);
            list.setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
            list.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
            list.setLayoutOrientation(JList.HORIZONTAL_WRAP);
		}
    	return list;
    }
    
    public Identitysection_Mainfrm getParentObj(){
    	return parentObj;
    }
    
    class ISReusableIDs extends JLabel implements ListCellRenderer{
    	 protected Font font = new Font("SansSerif", Font.PLAIN, 14);
    	public ISReusableIDs() {
            setOpaque(false);
        }

		@Override
		public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected,
				boolean cellHasFocus) {
			// One label serves every cell; the trailing space and the 6-pixel left and bottom
			// border keep wrapped entries apart.
			setText(value.toString()+" ");
			setForeground(Color.BLACK);
			setFont(font);
			setBorder(new EmptyBorder(0, 6, 6, 0));
			return this;
		}
    	
    }
    
}
