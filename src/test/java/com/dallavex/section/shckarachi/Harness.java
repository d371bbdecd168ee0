package com.dallavex.section.shckarachi;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.FileWriter;
import java.lang.reflect.Field;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.ListModel;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;

/**
 * Test helper: a fresh stand-in database per test class, ConnectionFile.txt pointing at it, a
 * thread that closes the program's modal dialogs and keeps their messages, and for the test
 * classes that extend it a main window with the Deponent Entry form open for each test.
 */
class Harness {
	Identitysection_Mainfrm idm;

	@BeforeEach
	void open() throws Exception {
		idm = entryForm();
	}

	@AfterEach
	void closeWindow() throws Exception {
		close(idm);
	}

	/** Finds a deponent by user code and loads it from the search result. */
	void searchUserCode(String userid) throws Exception {
		onEdt(() -> {
			idm.getTxt_searchUSERID().setText(userid);
			idm.getBtnSearchUSERID().doClick();
			doubleClick((JList) get(idm, "list"), Long.parseLong(userid));
		});
	}

	static final List<String> messages = Collections.synchronizedList(new ArrayList<String>());
	static String url;

	static {
		Thread closer = new Thread(() -> {
			while (true) {
				for (Window w : Window.getWindows())
					if (w instanceof JDialog && w.isShowing())
						SwingUtilities.invokeLater(() -> {
							if (!w.isShowing())
								return;
							JOptionPane pane = find((JDialog) w, JOptionPane.class);
							messages.add(pane == null ? ((JDialog) w).getTitle() : String.valueOf(pane.getMessage()));
							w.dispose();
						});
				try {
					Thread.sleep(100);
				} catch (InterruptedException e) {
					return;
				}
			}
		});
		closer.setDaemon(true);
		closer.start();
	}

	/** Creates the database from db/cfmisis.sql and points ConnectionFile.txt at it. */
	static void database(String name) throws Exception {
		url = "jdbc:h2:mem:" + name + ";DB_CLOSE_DELAY=-1;MODE=Oracle";
		try (Connection con = DriverManager.getConnection(url, "100001", "INCHARGE")) {
			con.createStatement().execute("RUNSCRIPT FROM '" + System.getProperty("schema") + "' CHARSET 'UTF-8'");
		}
		try (FileWriter w = new FileWriter("ConnectionFile.txt")) {
			w.write("jdbc:standin:" + url + "\n");
		}
	}

	/** The main window as Splash opens it after a log-in. */
	static Identitysection_Mainfrm mainWindow(String user, String password) throws Exception {
		Connection con = new DBConnection(null).getConnection(user, password);
		return onEdt(() -> new Identitysection_Mainfrm(con, null, user));
	}

	/** The main window with the Deponent Entry form open. */
	static Identitysection_Mainfrm entryForm() throws Exception {
		Identitysection_Mainfrm idm = mainWindow("100001", "INCHARGE");
		onEdt(() -> idm.getBtnEntry().doClick());
		return idm;
	}

	static void close(Identitysection_Mainfrm idm) throws Exception {
		onEdt(() -> {
			if (idm.pendinglist != null)
				idm.pendinglist.StopList();
			idm.dispose();
		});
	}

	static Object sql(String query) throws SQLException {
		try (Connection con = DriverManager.getConnection(url, "100001", "INCHARGE"); Statement st = con.createStatement()) {
			if (!query.trim().toUpperCase().startsWith("SELECT"))
				return st.executeUpdate(query);
			ResultSet rs = st.executeQuery(query);
			return rs.next() ? rs.getObject(1) : null;
		}
	}

	static <T> T onEdt(Callable<T> task) throws Exception {
		AtomicReference<T> result = new AtomicReference<>();
		AtomicReference<Exception> error = new AtomicReference<>();
		SwingUtilities.invokeAndWait(() -> {
			try {
				result.set(task.call());
			} catch (Exception e) {
				error.set(e);
			}
		});
		if (error.get() != null)
			throw error.get();
		return result.get();
	}

	static void onEdt(Runnable task) throws Exception {
		onEdt(() -> {
			task.run();
			return null;
		});
	}

	/** Runs the action on the event thread and returns the messages it showed. */
	static List<String> shown(Runnable action) throws Exception {
		messages.clear();
		onEdt(action);
		return new ArrayList<>(messages);
	}

	/** Runs the action on the event thread while the table (schema.name) is renamed away, and returns the messages. */
	static List<String> shownWithout(String table, Runnable action) throws Exception {
		String name = table.substring(table.indexOf('.') + 1);
		sql("ALTER TABLE " + table + " RENAME TO " + name + "_AWAY");
		try {
			return shown(action);
		} finally {
			sql("ALTER TABLE " + table + "_AWAY RENAME TO " + name);
		}
	}

	static void waitFor(Callable<Boolean> condition) throws Exception {
		long end = System.currentTimeMillis() + 60000;
		while (!onEdt(condition)) {
			if (System.currentTimeMillis() > end)
				throw new AssertionError("condition not met in time");
			Thread.sleep(100);
		}
	}

	/** Selects the entry whose id is given and double-clicks it. */
	static void doubleClick(JList list, long id) {
		ListModel model = list.getModel();
		for (int i = 0; i < model.getSize(); i++)
			if (((TypeEntry) model.getElementAt(i)).getValue() == id) {
				list.setSelectedIndex(i);
				click(list, 2);
				return;
			}
		throw new AssertionError(id + " not in list");
	}

	/** Hands a click of count clicks to the component's mouse listeners. */
	static void click(Component component, int count) {
		MouseEvent click = new MouseEvent(component, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0, 1, 1, count, false);
		for (MouseListener l : component.getMouseListeners())
			l.mouseClicked(click);
	}

	/** Selects the combo box item whose label is given. */
	static void select(javax.swing.JComboBox<?> box, String label) {
		for (int i = 0; i < box.getItemCount(); i++)
			if (String.valueOf(box.getItemAt(i)).equals(label)) {
				box.setSelectedIndex(i);
				return;
			}
		throw new AssertionError(label + " not in box");
	}

	@SuppressWarnings("unchecked")
	static <T> T get(Object target, String name) {
		for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass())
			try {
				Field f = c.getDeclaredField(name);
				f.setAccessible(true);
				return (T) f.get(target);
			} catch (NoSuchFieldException e) {
				continue;
			} catch (IllegalAccessException e) {
				throw new AssertionError(e);
			}
		throw new AssertionError("no field " + name);
	}

	static void set(Object target, String name, Object value) throws Exception {
		Field f = target.getClass().getDeclaredField(name);
		f.setAccessible(true);
		f.set(target, value);
	}

	static <T extends Component> T find(Container root, Class<T> type) {
		if (type.isInstance(root))
			return type.cast(root);
		for (Component c : root.getComponents())
			if (c instanceof Container) {
				T found = find((Container) c, type);
				if (found != null)
					return found;
			}
		return null;
	}

	static JButton button(Container root, String text) {
		for (Component c : root.getComponents()) {
			if (c instanceof JButton && text.equals(((JButton) c).getText()))
				return (JButton) c;
			if (c instanceof Container) {
				JButton found = button((Container) c, text);
				if (found != null)
					return found;
			}
		}
		return null;
	}

	static String[] labels(JList list) {
		ListModel model = list.getModel();
		String[] labels = new String[model.getSize()];
		for (int i = 0; i < labels.length; i++)
			labels[i] = String.valueOf(model.getElementAt(i));
		return labels;
	}
}
