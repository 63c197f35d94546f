package com.bralenix.symulator;

import com.bralenix.symulator.data.BazaType;
import com.bralenix.symulator.exam.ExamController;
import com.bralenix.symulator.exam.QuizSession;
import com.bralenix.symulator.gui.LicenseInstaller;
import com.bralenix.symulator.gui.MainWindow;
import com.bralenix.symulator.gui.Messages;
import com.bralenix.symulator.gui.SplashScreen;
import com.bralenix.symulator.loader.DataProvider;
import com.bralenix.symulator.loader.EncryptedStreamProvider;
import com.bralenix.symulator.loader.JaxbDataProvider;
import com.bralenix.symulator.loader.StreamProvider;

import org.apache.log4j.Logger;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

/**
 * Quiz application main class.
 * 
 */
public class Main {

	/** Local logger instance. */
	private static Logger LOG = Logger.getLogger(Main.class.getName());
	
	/**
	 * Application 'running' state flag.
	 */
	public static boolean running = true;
	
	private static String appName = Messages.localize("MainWindow.AppName");

	/**
	 * GUI entry point.
	 * 
	 * @param args
	 *            program arguments.
	 */
	public static void main(String[] args) {
		try {
			// set app name
			Display.setAppName(appName);			
			Display display = new Display();

			// debug check if run with arguments
			if (args.length > 0) {
				AppConfig.enableDebug(true);
				AppConfig.init();
				LOG.debug("DEBUG MODE");
			}

			// show splash screen & license install dialog			
			LicenseInstaller dlg = new LicenseInstaller(Display.getCurrent());
			dlg.show();
		
			SplashScreen splash = SplashScreen.show(display);
			
			// read questions
			DataProvider dataProvider;
			try {
				StreamProvider sp = new EncryptedStreamProvider();
				dataProvider = new JaxbDataProvider(sp.openStream());
			} catch (Exception e1) {
				LOG.error("QuestionsManagerFactory", e1);
				return;
			}

			// create exam session
			BazaType questions = dataProvider.getData();
			QuizSession qs = new QuizSession(questions);
			
			// create exam controller and exam GUI
			ExamController controller = new ExamController(qs);
			
			MainWindow window = new MainWindow(display, controller);
			Shell shell = window.getShell();
			
			// hide splash
			splash.close();
			
			// open main window
			shell.open();
			shell.setFocus();
			
			// main GUI loop
			while (!shell.isDisposed()) {
				if (!display.readAndDispatch())
					display.sleep();
			}

		} catch (Exception e) {
			LOG.error("Main critical problem.", e);
		}
	}

}
