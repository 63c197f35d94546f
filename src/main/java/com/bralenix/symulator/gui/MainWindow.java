/*
 * Builds and runs the application's main window for exam and practice sessions. The constructor
 * creates the SWT widgets, hands each button, menu item and canvas a listener object that receives
 * this window, and places everything with FormLayout attachments. The package-private action
 * methods guard each request with dialogs and then pass it to the ExamController. The controller
 * is given the window through setWindow and can reach widgets through the public getters. The
 * licence check sets the window title and decides whether learning and the question-count spinner
 * can be used.
 */
package com.bralenix.symulator.gui;

import com.bralenix.symulator.Main;
import com.bralenix.symulator.exam.ExamController;
import com.bralenix.symulator.license.License;

import java.util.ArrayList;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Canvas;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Spinner;

/**
 * Klasa reprezentujaca glowne okno aplikacji.
 * 
 */
public final class MainWindow {

	// szerokosc okna glownego, gdy ustawione jest Main.running
	private static int fullWidth = 950;

	// wysokość okna glownego
	private static int height = 600;

	// szerokosc okna glownego
	private static int width = 800;

	// okno glowne
	Shell shell;

	// kontroler sesji egzaminu
	ExamController controller;

	// przycisk poprzedniego
	private Button prevButton;

	// przycisk nastepnego
	private Button nextButton;

	// przycisk pokaz odpowiedz
	private Button showAnswerButton;

	// przycisk zakoncz test
	private Button endTestButton;

	// przycisk uruchomienia egzaminu
	private Button examButton;

	// przycisk rozpoczecia nauki z wybranych obszarow
	private Button learnButton;

	// przycisk wyboru
	Button integrationButton;

	/**
	 * Check box for area index 1 in startLearning; integration is index 0 and the indexes follow
	 * creation order.
	 */
	Button scopeButton;

	/**
	 * Check box for area index 2.
	 */
	Button timeButton;

	/**
	 * Check box for area index 3.
	 */
	Button costButton;

	/**
	 * Check box for area index 4.
	 */
	Button qualityButton;

	/**
	 * Check box for area index 5.
	 */
	Button hrButton;

	/**
	 * Check box for area index 6.
	 */
	Button communicationButton;

	/**
	 * Check box for area index 7.
	 */
	Button riskButton;

	/**
	 * Check box for area index 8.
	 */
	Button procurementButton;

	/**
	 * Check box for area index 9, the last area that startLearning reads.
	 */
	Button socialButton;

	// logo aplikacji
	Image logo;

	// kanwa zwierajaca logo
	private Canvas logoCanvas;

	// przycisk odpowiedz A
	private Button answerAButton;

	// przycisk odpowiedz B
	private Button answerBButton;

	// przycisk odpowiedz C
	private Button answerCButton;

	// przycisk odpowiedz D
	private Button answerDButton;

	// panel pytania
	private QuestionView questionPanel;

	// przycisk zalacznika
	private Button attachmentButton;

	// przycisk wyjasnienia pytania
	private Button explainButton;

	// kantwa statystyk
	private Canvas statsCanvas;

	// kanwa czasu
	private Canvas timeCanvas;

	// menu glowne - pasek
	private Menu menuBar;

	// polozenie menu Plik
	private MenuItem fileMenuItem;

	// menu Plik
	private Menu fileMenu;

	// polozenie linku Zakoncz
	private MenuItem exitMenuItem;

	// polozenie linku Pomoc
	private MenuItem helpMenuItem;

	// menu pomoc
	private Menu helpMenu;

	// polozenie polpozycji Pomoc
	private MenuItem helpMenuEntry;

	// polozenie polpozycji O programie
	private MenuItem aboutMenuItem;

	// grupa przyciskow z odpowiedziami
	private Group answerGroup;

	// pole okreslajace liczbe pytan w tescie egzaminacyjnym
	private Spinner examSpinner;

	// panel rysowania
	private Canvas messageCanvas;

	/**
	 * Master check box: selectAll copies its state onto the ten area boxes. It is not an area
	 * itself, and startLearning never reads it.
	 */
	Button allButton;

	/**
	 * Konstruktor okna.
	 * 
	 * @param display widok aplikacji
	 * @param controller komtroler sesji
	 */
	public MainWindow(Display display, ExamController controller) {
		// When Main.running is set, the shared static width becomes 950, so this window and any
		// later one open at 950 by 600 instead of 800 by 600. Nothing here resets it.
		if (Main.running)
			width = fullWidth;
		this.controller = controller;
		// The controller gets this window before any widget exists. The constructor first asks it
		// to act on the window at the very end, through disableActions.
		controller.setWindow(this);
		// The local variable shadows the field. The field stays null until the end of the
		// constructor, so getShell returns null to anything that calls it before then.
		Shell shell = new Shell(display);
		// The window icon is read as a stream from a resource beside ResourcesLoader and decoded
		// into an image bound to this display.
		Image favico = new Image(display, ResourcesLoader.class.getResourceAsStream("hyper_logo.ico"));
		shell.setImage(favico);
		// The menu bar has two cascades: File, holding the exit item, and Help, holding a help
		// item and an about item. The bar is attached to the shell only near the end, through
		// setMenuBar.
		menuBar = new Menu(shell, SWT.BAR);
		fileMenuItem = new MenuItem(menuBar, SWT.CASCADE);
		fileMenuItem.setText(Messages.localize("MainWindow.FileMenu"));
		fileMenu = new Menu(shell, SWT.DROP_DOWN);
		fileMenuItem.setMenu(fileMenu);
		exitMenuItem = new MenuItem(fileMenu, SWT.PUSH);
		exitMenuItem.setText(Messages.localize("MainWindow.ExitMenuItem"));
		exitMenuItem.addSelectionListener(new LogCloseListener(this));
		helpMenuItem = new MenuItem(menuBar, SWT.CASCADE);
		helpMenuItem.setText(Messages.localize("MainWindow.HelpMenu"));
		helpMenu = new Menu(shell, SWT.DROP_DOWN);
		helpMenuItem.setMenu(helpMenu);
		helpMenuEntry = new MenuItem(helpMenu, SWT.PUSH);
		helpMenuEntry.setText(Messages.localize("MainWindow.HelpMenuItem"));
		helpMenuEntry.addSelectionListener(new WebsiteSelectionListener(this));
		aboutMenuItem = new MenuItem(helpMenu, SWT.PUSH);
		aboutMenuItem.setText(Messages.localize("MainWindow.AboutMenuItem"));
		// The about listener gets the local shell as well as the window, because the window's
		// shell field is still null at this point.
		aboutMenuItem.addSelectionListener(new AboutListener(this, shell));
		// Every container here uses a FormLayout with 5-pixel margins, except the question group,
		// which uses 1 pixel.
		FormLayout mainLayout = new FormLayout();
		mainLayout.marginWidth = 5;
		mainLayout.marginHeight = 5;
		shell.setLayout(mainLayout);
		// A positive licence result gives the full title. Zero or a negative value gives the trial
		// title. The same split is tested again further down to lock the spinner and the learn
		// button.
		if (License.checkLicense() > 0)
			shell.setText(Messages.localize("MainWindow.WindowName"));
		else
			shell.setText(Messages.localize("MainWindow.WindowNameTrial"));
		// Four groups are created here and placed later by the FormData block: learning mode at
		// the left, exam mode below it, and statistics and time across the top.
		Group learnModeGroup = new Group(shell, SWT.NONE);
		learnModeGroup.setText(Messages.localize("MainWindow.LearningModeGroup"));
		FormLayout learnModeLayout = new FormLayout();
		learnModeLayout.marginWidth = 5;
		learnModeLayout.marginHeight = 5;
		learnModeGroup.setLayout(learnModeLayout);
		Group examModeGroup = new Group(shell, SWT.NONE);
		examModeGroup.setText(Messages.localize("MainWindow.ExamModeGroup"));
		FormLayout examModeLayout = new FormLayout();
		examModeLayout.marginWidth = 5;
		examModeLayout.marginHeight = 5;
		examModeGroup.setLayout(examModeLayout);
		Group statsGroup = new Group(shell, SWT.NONE);
		statsGroup.setText(Messages.localize("MainWindow.StatsGroup"));
		FormLayout statsLayout = new FormLayout();
		statsLayout.marginWidth = 5;
		statsLayout.marginHeight = 5;
		statsGroup.setLayout(statsLayout);
		Group timeGroup = new Group(shell, SWT.NONE);
		timeGroup.setText(Messages.localize("MainWindow.TimeGroup"));
		FormLayout timeLayout = new FormLayout();
		timeLayout.marginWidth = 5;
		timeLayout.marginHeight = 5;
		timeGroup.setLayout(timeLayout);
		// The logo image is kept in a package-visible field. The logo canvas is painted by a
		// painter that receives this window, and clicks on it go to a mouse listener.
		logo = new Image(display, ResourcesLoader.class.getResourceAsStream("hyper_logo.png"));
		logoCanvas = new Canvas(shell, SWT.NONE);
		// This empty FormData is a placeholder. The logo's real layout data, with a fixed 83 by 60
		// size, replaces it further down.
		logoCanvas.setLayoutData(new FormData());
		logoCanvas.setToolTipText(Messages.localize("MainWindow.LogoTip"));
		logoCanvas.addPaintListener(new BackgroundPainter(this));
		logoCanvas.addMouseListener(new HomepageMouseListener(this));
		// These are the bottom row of push buttons. Each one gets a listener object holding this
		// window, and the listener classes decide which window action runs.
		prevButton = new Button(shell, SWT.PUSH | SWT.CENTER);
		prevButton.setText(Messages.localize("MainWindow.PrevButton"));
		prevButton.setLayoutData(new FormData());
		prevButton.addSelectionListener(new OpenSelectionListener(this));
		nextButton = new Button(shell, SWT.PUSH | SWT.CENTER);
		nextButton.setText(Messages.localize("MainWindow.NextButton"));
		// The next button asks for keyboard focus while the shell is still being built.
		nextButton.setFocus();
		nextButton.setLayoutData(new FormData());
		nextButton.addSelectionListener(new HelpSelectionListener(this));
		showAnswerButton = new Button(shell, SWT.PUSH | SWT.CENTER);
		showAnswerButton.setText(Messages.localize("MainWindow.ShowAnswerButton"));
		showAnswerButton.setLayoutData(new FormData());
		showAnswerButton.addSelectionListener(new ExportSelectionListener(this));
		endTestButton = new Button(shell, SWT.PUSH | SWT.CENTER);
		endTestButton.setText(Messages.localize("MainWindow.EndTestButton"));
		endTestButton.setLayoutData(new FormData());
		endTestButton.addSelectionListener(new ExitSelectionListener(this));
		// The exam button shows the start.png image instead of text. Its width is later set by the
		// centring attachments in its FormData.
		examButton = new Button(examModeGroup, SWT.PUSH | SWT.BOTTOM);
		examButton.setLayoutData(new FormData());
		examButton.setSize(90, 70);
		Image start = new Image(display, ResourcesLoader.class.getResourceAsStream("start.png"));
		examButton.setImage(start);
		examButton.setToolTipText(Messages.localize("MainWindow.ExamButtonTip"));
		examButton.addSelectionListener(new ScreenSelectionListener(this));
		learnButton = new Button(learnModeGroup, SWT.PUSH | SWT.BOTTOM);
		learnButton.setText(Messages.localize("MainWindow.LearnButton"));
		learnButton.setToolTipText(Messages.localize("MainWindow.LearnButtonTip"));
		learnButton.setLayoutData(new FormData());
		learnButton.addSelectionListener(new SaveSelectionListener(this));
		// The ten area check boxes use WRAP so long localized labels can break. Their creation
		// order matches the indexes 0 to 9 used by startLearning.
		integrationButton = new Button(learnModeGroup, SWT.CHECK | SWT.WRAP);
		integrationButton.setText(Messages.localize("MainWindow.ItegrationButton"));
		integrationButton.setToolTipText(Messages.localize("MainWindow.ItegrationButtonTip"));
		integrationButton.setLayoutData(new FormData());
		scopeButton = new Button(learnModeGroup, SWT.CHECK | SWT.WRAP);
		scopeButton.setText(Messages.localize("MainWindow.ScopeButton"));
		scopeButton.setToolTipText(Messages.localize("MainWindow.ScopeButtonTip"));
		scopeButton.setLayoutData(new FormData());
		timeButton = new Button(learnModeGroup, SWT.CHECK | SWT.WRAP);
		timeButton.setText(Messages.localize("MainWindow.TimeButton"));
		timeButton.setToolTipText(Messages.localize("MainWindow.TimeButtonTip"));
		timeButton.setLayoutData(new FormData());
		costButton = new Button(learnModeGroup, SWT.CHECK | SWT.WRAP);
		costButton.setText(Messages.localize("MainWindow.CostButton"));
		costButton.setToolTipText(Messages.localize("MainWindow.CostButtonTip"));
		costButton.setLayoutData(new FormData());
		qualityButton = new Button(learnModeGroup, SWT.CHECK | SWT.WRAP);
		qualityButton.setText(Messages.localize("MainWindow.QualityButton"));
		qualityButton.setToolTipText(Messages.localize("MainWindow.QualityButtonTip"));
		qualityButton.setLayoutData(new FormData());
		hrButton = new Button(learnModeGroup, SWT.CHECK | SWT.WRAP);
		hrButton.setText(Messages.localize("MainWindow.HrButton"));
		hrButton.setToolTipText(Messages.localize("MainWindow.HrButtonTip"));
		hrButton.setLayoutData(new FormData());
		communicationButton = new Button(learnModeGroup, SWT.CHECK | SWT.WRAP);
		communicationButton.setText(Messages.localize("MainWindow.CommunicationButton"));
		communicationButton.setToolTipText(Messages.localize("MainWindow.CommunicationButtonTip"));
		communicationButton.setLayoutData(new FormData());
		riskButton = new Button(learnModeGroup, SWT.CHECK | SWT.WRAP);
		riskButton.setText(Messages.localize("MainWindow.RiskButton"));
		riskButton.setToolTipText(Messages.localize("MainWindow.RiskButtonTip"));
		riskButton.setLayoutData(new FormData());
		procurementButton = new Button(learnModeGroup, SWT.CHECK | SWT.WRAP);
		procurementButton.setText(Messages.localize("MainWindow.ProcurementButton"));
		procurementButton.setToolTipText(Messages.localize("MainWindow.ProcurementButtonTip"));
		procurementButton.setLayoutData(new FormData());
		socialButton = new Button(learnModeGroup, SWT.CHECK | SWT.WRAP);
		socialButton.setText(Messages.localize("MainWindow.SocialButton"));
		socialButton.setToolTipText(Messages.localize("MainWindow.SocialButtonTip"));
		socialButton.setLayoutData(new FormData());
		// The four answer radio buttons share this group as parent, so with SWT's default radio
		// behaviour, choosing one clears the others.
		answerGroup = new Group(shell, SWT.NONE);
		answerGroup.setText(Messages.localize("MainWindow.AnswerGroup"));
		answerGroup.setToolTipText(Messages.localize("MainWindow.AnswerGroupTip"));
		FormLayout answerLayout = new FormLayout();
		answerLayout.marginWidth = 5;
		answerLayout.marginHeight = 5;
		answerGroup.setLayout(answerLayout);
		// The question view is built inside this group before the group's layout is set. Its text
		// control is sized to fill the group by the FormData assigned further down.
		Group questionGroup = new Group(shell, SWT.NONE);
		questionGroup.setText(Messages.localize("MainWindow.QuestionGroup"));
		questionPanel = new QuestionView(questionGroup);
		FormLayout questionLayout = new FormLayout();
		questionLayout.marginWidth = 1;
		questionLayout.marginHeight = 1;
		questionGroup.setLayout(questionLayout);
		// The option labels A to D are literal strings and are not localized.
		answerAButton = new Button(answerGroup, SWT.RADIO);
		answerAButton.setText("A");
		answerAButton.setLayoutData(new FormData());
		answerBButton = new Button(answerGroup, SWT.RADIO);
		answerBButton.setText("B");
		answerBButton.setLayoutData(new FormData());
		answerCButton = new Button(answerGroup, SWT.RADIO);
		answerCButton.setText("C");
		answerCButton.setLayoutData(new FormData());
		answerDButton = new Button(answerGroup, SWT.RADIO);
		answerDButton.setText("D");
		answerDButton.setLayoutData(new FormData());
		attachmentButton = new Button(shell, SWT.PUSH);
		attachmentButton.setText(Messages.localize("MainWindow.AttachementButton"));
		attachmentButton.setToolTipText(Messages.localize("MainWindow.AttachementButtonTip"));
		attachmentButton.setLayoutData(new FormData());
		attachmentButton.addSelectionListener(new ClearSelectionListener(this));
		explainButton = new Button(shell, SWT.PUSH);
		explainButton.setText(Messages.localize("MainWindow.ExplainButton"));
		explainButton.setToolTipText(Messages.localize("MainWindow.ExplainButtonTip"));
		explainButton.setLayoutData(new FormData());
		explainButton.addSelectionListener(new CancelSelectionListener(this));
		// The statistics and time canvases fill their groups. Each is drawn by a painter that
		// receives this window and the display.
		statsCanvas = new Canvas(statsGroup, SWT.NONE);
		statsCanvas.setLayoutData(new FormData());
		statsCanvas.addPaintListener(new SubtitlePainter(this, display));
		timeCanvas = new Canvas(timeGroup, SWT.NONE);
		timeCanvas.setLayoutData(new FormData());
		timeCanvas.addPaintListener(new TitlePainter(this, display));
		// This untitled group frames the message canvas and sits to the right of the answer group.
		Group line = new Group(shell, SWT.NONE);
		FormLayout lineLayout = new FormLayout();
		lineLayout.marginWidth = 5;
		lineLayout.marginHeight = 5;
		line.setLayout(lineLayout);
		messageCanvas = new Canvas(line, SWT.NONE);
		messageCanvas.setLayoutData(new FormData());
		messageCanvas.addPaintListener(new TextPaintListener(this, display));
		Label spinnerLabel = new Label(examModeGroup, SWT.NONE);
		spinnerLabel.setText(Messages.localize("MainWindow.ExamSpinner"));
		spinnerLabel.setToolTipText(Messages.localize("MainWindow.ExamSpinnerTip"));
		// The spinner runs from 10 to 200 in steps of 10, with a page step of 50, and starts at
		// 200. Trial licences lock it at 10 further down.
		examSpinner = new Spinner(examModeGroup, SWT.BORDER);
		examSpinner.setMinimum(10);
		examSpinner.setMaximum(200);
		examSpinner.setSelection(200);
		examSpinner.setIncrement(10);
		examSpinner.setPageIncrement(50);
		// The master check box is created last in the learning group but is positioned below the
		// social box. Its listener is attached only where its FormData is set.
		allButton = new Button(learnModeGroup, SWT.CHECK | SWT.WRAP);
		allButton.setText(Messages.localize("MainWindow.AllButton"));
		allButton.setToolTipText(Messages.localize("MainWindow.AllButtonTip"));
		allButton.setLayoutData(new FormData());

		// The learning group spans from the top-left corner down to 70 percent of the client
		// height. Its right edge follows the exam group's right edge, which sits at 30 percent of
		// the width, so both left-hand groups share one width. For an 800-pixel shell that is
		// about 240 pixels.
		FormData learnModeGroupData = new FormData();
		learnModeGroupData.left = new FormAttachment(0, 5);
		learnModeGroupData.right = new FormAttachment(examModeGroup, 0, SWT.RIGHT);
		learnModeGroupData.top = new FormAttachment(0, 5);
		learnModeGroupData.bottom = new FormAttachment(70, 0);
		learnModeGroup.setLayoutData(learnModeGroupData);

		// The exam group fills the space from 10 pixels below the learning group down to 5 pixels
		// above the bottom edge.
		FormData examModeGroupData = new FormData();
		examModeGroupData.top = new FormAttachment(learnModeGroup, 10, SWT.BOTTOM);
		examModeGroupData.bottom = new FormAttachment(100, -5);
		examModeGroupData.left = new FormAttachment(0, 5);
		examModeGroupData.right = new FormAttachment(30, 0);
		examModeGroup.setLayoutData(examModeGroupData);

		// The statistics group runs from the learning group's right edge to 65 percent of the
		// width. Its bottom is aligned with the logo's bottom, so its height follows the logo's
		// 10-pixel top offset plus 60-pixel height.
		FormData statsGroupData = new FormData();
		statsGroupData.top = new FormAttachment(0, 5);
		statsGroupData.bottom = new FormAttachment(logoCanvas, 0, SWT.BOTTOM);
		statsGroupData.left = new FormAttachment(learnModeGroup, 5, SWT.RIGHT);
		statsGroupData.right = new FormAttachment(65, 0);
		statsGroup.setLayoutData(statsGroupData);

		// The time group fills the gap between the statistics group and the logo, stopping 10
		// pixels left of the logo. It shares the statistics group's bottom edge.
		FormData timeGroupData = new FormData();
		timeGroupData.top = new FormAttachment(0, 5);
		timeGroupData.right = new FormAttachment(logoCanvas, -10, SWT.LEFT);
		timeGroupData.left = new FormAttachment(statsGroup, 5, SWT.RIGHT);
		timeGroupData.bottom = new FormAttachment(statsGroup, 0, SWT.BOTTOM);

		timeGroup.setLayoutData(timeGroupData);
		// The bottom row is a chain from left to right: previous sits 5 pixels right of the exam
		// group, followed by next, show answer after a 20-pixel gap, explain, and end test. All
		// are 5 pixels above the bottom, so widening one shifts every button to its right.
		FormData prevButtonData = new FormData();
		prevButtonData.bottom = new FormAttachment(100, -5);
		prevButtonData.left = new FormAttachment(examModeGroup, 5, SWT.RIGHT);
		prevButton.setLayoutData(prevButtonData);
		FormData nextButtonData = new FormData();
		nextButtonData.bottom = new FormAttachment(100, -5);
		nextButtonData.left = new FormAttachment(prevButton, 5, SWT.RIGHT);
		nextButton.setLayoutData(nextButtonData);
		FormData showAnswerButtonData = new FormData();
		showAnswerButtonData.bottom = new FormAttachment(100, -5);
		showAnswerButtonData.left = new FormAttachment(nextButton, 20, SWT.RIGHT);
		showAnswerButton.setLayoutData(showAnswerButtonData);
		FormData endTestButtonData = new FormData();
		endTestButtonData.bottom = new FormAttachment(100, -5);
		// End test attaches to the explain button, which is created after it. The explain button's
		// own position is set further down.
		endTestButtonData.left = new FormAttachment(explainButton, 5, SWT.RIGHT);
		endTestButton.setLayoutData(endTestButtonData);
		// The exam button sits 20 pixels below the spinner. Its left and right edges are at the
		// centre minus and plus 45 pixels, giving a 90-pixel-wide button centred in the exam
		// group.
		FormData examButtonData = new FormData();
		examButtonData.top = new FormAttachment(examSpinner, 20, SWT.BOTTOM);
		examButtonData.left = new FormAttachment(50, -45);
		examButtonData.right = new FormAttachment(50, 45);
		examButton.setLayoutData(examButtonData);
		// The learn button spans the learning group with 10-pixel insets and is pinned to the
		// group's bottom.
		FormData learnButtonData = new FormData();
		learnButtonData.bottom = new FormAttachment(100, -5);
		learnButtonData.left = new FormAttachment(0, 10);
		learnButtonData.right = new FormAttachment(100, -10);
		learnButton.setLayoutData(learnButtonData);
		// The area boxes stack downward, each 10 pixels below the bottom of the one before. Only
		// their tops are attached, so they keep their preferred size at the left margin.
		FormData integrationButtonData = new FormData();
		integrationButtonData.top = new FormAttachment(0, 10);
		integrationButton.setLayoutData(integrationButtonData);
		FormData scopeButtonData = new FormData();
		scopeButtonData.top = new FormAttachment(integrationButton, 10);
		scopeButton.setLayoutData(scopeButtonData);
		FormData timeButtonData = new FormData();
		timeButtonData.top = new FormAttachment(scopeButton, 10);
		timeButton.setLayoutData(timeButtonData);
		FormData costButtonData = new FormData();
		costButtonData.top = new FormAttachment(timeButton, 10);
		costButton.setLayoutData(costButtonData);
		FormData qualityButtonData = new FormData();
		qualityButtonData.top = new FormAttachment(costButton, 10);
		qualityButton.setLayoutData(qualityButtonData);
		FormData hrButtonData = new FormData();
		hrButtonData.top = new FormAttachment(qualityButton, 10);
		hrButton.setLayoutData(hrButtonData);
		FormData communicationData = new FormData();
		communicationData.top = new FormAttachment(hrButton, 10);
		communicationButton.setLayoutData(communicationData);
		FormData riskData = new FormData();
		riskData.top = new FormAttachment(communicationButton, 10);
		riskButton.setLayoutData(riskData);
		FormData procurementData = new FormData();
		procurementData.top = new FormAttachment(riskButton, 10);
		procurementButton.setLayoutData(procurementData);
		FormData socialData = new FormData();
		socialData.top = new FormAttachment(procurementButton, 10);
		socialButton.setLayoutData(socialData);
		// The logo canvas has a fixed size of 83 by 60 and sits at the top-right corner, 10 pixels
		// down and 5 pixels in.
		FormData logoCanvasData = new FormData(83, 60);
		logoCanvasData.top = new FormAttachment(0, 10);
		logoCanvasData.right = new FormAttachment(100, -5);
		logoCanvas.setLayoutData(logoCanvasData);
		// The answer group is 50 pixels tall: its top is 55 pixels above the next button's top and
		// its bottom 5 pixels above it. Horizontally it runs from the exam group to the next
		// button's right edge, so it sits directly over the previous and next buttons.
		FormData answerGroupData = new FormData();
		answerGroupData.bottom = new FormAttachment(nextButton, -5, SWT.TOP);
		answerGroupData.left = new FormAttachment(examModeGroup, 5, SWT.RIGHT);
		answerGroupData.top = new FormAttachment(nextButton, -55, SWT.TOP);
		answerGroupData.right = new FormAttachment(nextButton, 0, SWT.RIGHT);
		answerGroup.setLayoutData(answerGroupData);
		// The question group takes the middle of the window. It runs from below the statistics
		// group to above the answer group, and from the learning group's right edge to 5 pixels
		// from the shell's right edge.
		FormData questionGroupData = new FormData();
		questionGroupData.bottom = new FormAttachment(answerGroup, -5, SWT.TOP);
		questionGroupData.left = new FormAttachment(learnModeGroup, 5, SWT.RIGHT);
		questionGroupData.top = new FormAttachment(statsGroup, 5, SWT.BOTTOM);
		questionGroupData.right = new FormAttachment(100, -5);
		questionGroup.setLayoutData(questionGroupData);
		// Options B, C and D each sit 10 pixels right of the one before. Option A keeps only its
		// empty FormData, so it stays at the group's origin.
		FormData answerBData = new FormData();
		answerBData.left = new FormAttachment(answerAButton, 10, SWT.RIGHT);
		answerBButton.setLayoutData(answerBData);
		FormData answerCData = new FormData();
		answerCData.left = new FormAttachment(answerBButton, 10, SWT.RIGHT);
		answerCButton.setLayoutData(answerCData);
		FormData answerDData = new FormData();
		answerDData.left = new FormAttachment(answerCButton, 10, SWT.RIGHT);
		answerDButton.setLayoutData(answerDData);
		// The question view's text control fills the question group with a 5-pixel inset on every
		// side.
		FormData questionPanelData = new FormData();
		questionPanelData.top = new FormAttachment(0, 5);
		questionPanelData.bottom = new FormAttachment(100, -5);
		questionPanelData.left = new FormAttachment(0, 5);
		questionPanelData.right = new FormAttachment(100, -5);
		questionPanel.getText().setLayoutData(questionPanelData);
		// The attachment button is pinned to the right edge, 5 pixels below the question group,
		// which puts it in the same band as the answer group.
		FormData attachmentButtonData = new FormData();
		attachmentButtonData.right = new FormAttachment(100, -5);
		attachmentButtonData.top = new FormAttachment(questionGroup, 5, SWT.BOTTOM);
		attachmentButton.setLayoutData(attachmentButtonData);
		FormData explainButtonData = new FormData();
		explainButtonData.bottom = new FormAttachment(100, -5);
		explainButtonData.left = new FormAttachment(showAnswerButton, 5, SWT.RIGHT);
		explainButton.setLayoutData(explainButtonData);
		// The -5 top offset cancels the group's 5-pixel layout margin, so the canvas starts at the
		// top of the client area. The other edges stay inset by 5 pixels.
		FormData statsCanvasData = new FormData();
		statsCanvasData.top = new FormAttachment(0, -5);
		statsCanvasData.bottom = new FormAttachment(100, -5);
		statsCanvasData.left = new FormAttachment(0, 5);
		statsCanvasData.right = new FormAttachment(100, -5);
		statsCanvas.setLayoutData(statsCanvasData);
		FormData timeCanvasData = new FormData();
		timeCanvasData.top = new FormAttachment(0, -5);
		timeCanvasData.bottom = new FormAttachment(100, -5);
		timeCanvasData.left = new FormAttachment(0, 5);
		timeCanvasData.right = new FormAttachment(100, -5);
		timeCanvas.setLayoutData(timeCanvasData);

		// The message group takes the answer group's exact top and bottom. It starts 20 pixels
		// right of the answer group and stops 5 pixels short of the attachment button.
		FormData lineData = new FormData();
		lineData.top = new FormAttachment(answerGroup, 0, SWT.TOP);
		lineData.bottom = new FormAttachment(answerGroup, 0, SWT.BOTTOM);
		lineData.left = new FormAttachment(answerGroup, 20, SWT.RIGHT);
		lineData.right = new FormAttachment(attachmentButton, -5, SWT.LEFT);
		line.setLayoutData(lineData);

		FormData labelData = new FormData();
		labelData.top = new FormAttachment(0, 5);
		labelData.left = new FormAttachment(0, 5);
		spinnerLabel.setLayoutData(labelData);

		// The spinner sits just right of its label, with its bottom 5 pixels below the label's
		// bottom.
		FormData examSpinnerData = new FormData();
		examSpinnerData.bottom = new FormAttachment(spinnerLabel, 5, SWT.BOTTOM);
		examSpinnerData.left = new FormAttachment(spinnerLabel, 5, SWT.RIGHT);
		examSpinner.setLayoutData(examSpinnerData);

		// The message canvas fills the untitled group inside that group's margins.
		FormData messageCanvasData = new FormData();
		messageCanvasData.top = new FormAttachment(0, 0);
		messageCanvasData.bottom = new FormAttachment(100, 0);
		messageCanvasData.left = new FormAttachment(0, 0);
		messageCanvasData.right = new FormAttachment(100, 0);
		messageCanvas.setLayoutData(messageCanvasData);

		// The master box sits 15 pixels below the social box, a slightly wider gap than the 10
		// pixels between area boxes.
		FormData allButtonData = new FormData();
		allButtonData.top = new FormAttachment(socialButton, 15);
		allButton.setLayoutData(allButtonData);
		allButton.addSelectionListener(new ResetSelectionListener(this));

		// The size comes from the static fields, so it is 800 by 600, or 950 by 600 after the
		// widening above.
		shell.setSize(MainWindow.width, MainWindow.height);
		shell.setMenuBar(menuBar);
		// Close requests on the shell, such as the title-bar close button, go to a listener
		// holding this window.
		shell.addListener(SWT.Close, new CloseRequestListener(this));

		// On a trial licence the exam is limited to a fixed 10 questions and the learn button is
		// disabled. The exam button itself stays enabled.
		if (License.checkLicense() <= 0) {
			examSpinner.setSelection(10);
			examSpinner.setEnabled(false);
			learnButton.setEnabled(false);
		}

		// The field is assigned only here, once every widget exists.
		this.shell = shell;
		// The window is centred on the current display's bounds. For a 1920 by 1080 display at the
		// origin and a 950 by 600 shell, x = (1920 - 950) / 2 = 485 and y = (1080 - 600) / 2 =
		// 240. Integer division drops any odd half pixel.
		Rectangle displayLocation = Display.getCurrent().getBounds();
		Rectangle shellLocation = this.shell.getBounds();
		int x = displayLocation.x + (displayLocation.width - shellLocation.width) / 2;
		int y = displayLocation.y + (displayLocation.height - shellLocation.height) / 2;
		this.shell.setLocation(x, y);
		// The last step leaves the controller's actions disabled until a test is started.
		controller.disableActions();
	}

	/**
	 * Zwraca okno.
	 * 
	 * @return okno
	 */
	public final Shell getShell() {
		// Returns null if it is reached during construction before the field is assigned, for
		// example by the controller after setWindow.
		return shell;
	}

	public final void disposeQuestionPanel() {
		// Disposal is handed to the question view. The field still refers to that object
		// afterwards, so getQuestionPanel returns the disposed view.
		questionPanel.dispose();
	}

	/**
	 * Zwraca oznaczenie grupy odpowiedzi.
	 * 
	 * @return grupa odpowiedzi
	 */
	public final Group getAnswerGroup() {
		return answerGroup;
	}

	/**
	 * Pyta o potwierdzenie zakonczenia testu i po potwierdzeniu konczy egzamin.
	 */
	public final void confirmEndTest() {
		// Only SWT.YES ends the exam. Choosing No, or dismissing the dialog, leaves the controller
		// untouched.
		MessageBox dialog = new MessageBox(shell, SWT.ICON_QUESTION | SWT.YES | SWT.NO);
		dialog.setText(Messages.localize("MainWindow.AreYouSureMessageTitle"));
		dialog.setMessage(Messages.localize("MainWindow.AreYouSureEndTestMessage"));
		int buttonID = dialog.open();
		if (buttonID == SWT.YES) {
			controller.finishExam();
		}
	}
	
	/**
	 * Zwraca oznaczenie przycisku polecenia Poprzednie pytanie
	 * 
	 * @return przycisk
	 */
	public final Button getPrevButton() {
		return prevButton;
	}

	/**
	 * Zwraca oznaczenie przycisku Pokaz odpowiedz
	 * 
	 * @return przycisk
	 */
	public final Button getShowAnswerButton() {
		return showAnswerButton;
	}

	/**
	 * Zwraca oznaczenie pola liczby pytan egzaminu
	 * 
	 * @return pole liczby pytan
	 */
	public final Spinner getExamSpinner() {
		return examSpinner;
	}

	/**
	 * Zwraca oznaczenie przycisku zakonczenia testu
	 * 
	 * @return przycisk
	 */
	public final Button getEndTestButton() {
		return endTestButton;
	}

	/**
	 * Zwraca przycisk A 
	 * 
	 * @return przycisk
	 */
	public final Button getAnswerAButton() {
		return answerAButton;
	}

	/**
	 * Zwraca przycisk B 
	 * 
	 * @return przycisk
	 */
	public final Button getAnswerBButton() {
		return answerBButton;
	}

	/**
	 * Zwraca przycisk C 
	 * 
	 * @return przycisk
	 */
	public final Button getAnswerCButton() {
		return answerCButton;
	}

	/**
	 * Zwraca przycisk D 
	 * 
	 * @return przycisk
	 */
	public final Button getAnswerDButton() {
		return answerDButton;
	}

	/**
	 * Zwraca panel pytania
	 * 
	 * @return panel pytania
	 */
	public final QuestionView getQuestionPanel() {
		return questionPanel;
	}

	/**
	 * Zwraca przycisk zalacznika 
	 * 
	 * @return przycisk
	 */
	public final Button getAttachmentButton() {
		return attachmentButton;
	}

	/**
	 * Zwraca przycisk Wyjasnienie pytania 
	 * 
	 * @return przycisk
	 */
	public final Button getExplainButton() {
		return explainButton;
	}

	/**
	 * Zwraca kanwe statystyk.
	 * 
	 * @return kanwa
	 */
	public final Canvas getStatsCanvas() {
		return statsCanvas;
	}

	/**
	 * Zwraca kanwe czasu.
	 * 
	 * @return kanwa
	 */
	public final Canvas getTimeCanvas() {
		return timeCanvas;
	}

	/**
	 * Zwraca canvase z panelem rysowania.
	 * 
	 * @return canvas
	 */
	public final Canvas getMessageCanvas() {
		return messageCanvas;
	}

	/**
	 * Przechodzi do poprzedniego pytania, pytajac o potwierdzenie, gdy biezace pytanie nie ma odpowiedzi.
	 */
	void previousQuestion() {
		// With no session running there is nothing to move back through, so the user only gets an
		// information dialog.
		if (controller.isIdle()) {
			MessageBox dialog = new MessageBox(shell, SWT.ICON_INFORMATION);
			dialog.setText(Messages.localize("MainWindow.IdleMessageTitle"));
			dialog.setMessage(Messages.localize("MainWindow.IdleMessage"));
			dialog.open();
			return;
		}
		// An unanswered question asks for confirmation in exam and practice alike, unlike
		// nextQuestion, which refuses outright in practice.
		if (!controller.isAnyOptionSelected()) {
			MessageBox dialog = new MessageBox(shell, SWT.ICON_QUESTION | SWT.YES | SWT.NO);
			dialog.setText(Messages.localize("MainWindow.AreYouSureMessageTitle"));
			dialog.setMessage(Messages.localize("MainWindow.NotAnsweredMessage"));
			if (dialog.open() == SWT.YES) {
				controller.showPreviousQuestion();
			}
			return;
		}
		// When an option is selected, moving back is immediate.
		controller.showPreviousQuestion();
	}

	/**
	 * Przechodzi do nastepnego pytania; w trybie nauki wymaga odpowiedzi na biezace pytanie.
	 */
	void nextQuestion() {
		// The same idle guard as previousQuestion.
		if (controller.isIdle()) {
			MessageBox dialog = new MessageBox(shell, SWT.ICON_INFORMATION);
			dialog.setText(Messages.localize("MainWindow.IdleMessageTitle"));
			dialog.setMessage(Messages.localize("MainWindow.IdleMessage"));
			dialog.open();
			return;
		}
		// The end-of-questions check comes before the selection check. On the last question the
		// answer is submitted before the dialog appears, whether or not an option is selected.
		if (!controller.hasMoreQuestions()) {
			controller.submitAnswer();
			MessageBox dialog = new MessageBox(shell, SWT.ICON_INFORMATION);
			dialog.setText(Messages.localize("MainWindow.NoMoreQMessageTitle"));
			dialog.setMessage(Messages.localize("MainWindow.NoMoreQMessage"));
			dialog.open();
			return;
		}
		// For an unanswered question, exam mode asks for confirmation and practice mode shows a
		// warning and stays put. If the controller reports neither mode, nothing happens.
		if (!controller.isAnyOptionSelected()) {
			if (controller.isExam()) {
				MessageBox dialog = new MessageBox(shell, SWT.ICON_QUESTION | SWT.YES | SWT.NO);
				dialog.setText(Messages.localize("MainWindow.AreYouSureMessageTitle"));
				dialog.setMessage(Messages.localize("MainWindow.NotAnsweredMessage"));
				if (dialog.open() == SWT.YES) {
					controller.showNextQuestion();
				}
				return;
			}
			if (controller.isPractice()) {
				MessageBox dialog = new MessageBox(shell, SWT.ICON_WARNING);
				dialog.setText(Messages.localize("MainWindow.HasToAnswerInLearningMessageTitle"));
				dialog.setMessage(Messages.localize("MainWindow.HasToAnswerInLearningMessage"));
				dialog.open();
				return;
			}
		} else {
			// With an option selected, navigation is immediate in either mode.
			controller.showNextQuestion();
		}
	}

	/**
	 * Pokazuje odpowiedz na biezace pytanie.
	 */
	void showAnswer() {
		// Delegates straight to the controller with no idle check at this level.
		controller.checkAnswer();
	}

	/**
	 * Uruchamia egzamin po potwierdzeniu, o ile nie trwa inny test.
	 */
	void startExam() {
		// Refuses while any session is running, so an exam cannot replace a running session.
		if (!controller.isIdle()) {
			MessageBox dialog = new MessageBox(shell, SWT.ICON_WARNING);
			dialog.setText(Messages.localize("MainWindow.TestInProgressMessageTitle"));
			dialog.setMessage(Messages.localize("MainWindow.TestInProgressMessage"));
			dialog.open();
			return;
		}
		MessageBox dialog = new MessageBox(shell, SWT.ICON_QUESTION | SWT.YES | SWT.NO);
		dialog.setText(Messages.localize("MainWindow.StartExamMessageTitle"));
		dialog.setMessage(Messages.localize("MainWindow.StartExamMessage"));
		// Only SWT.YES starts the exam. No question count is passed here; the spinner is reachable
		// only through getExamSpinner.
		if (dialog.open() == SWT.YES) {
			controller.startExam();
		}
	}

	/**
	 * Uruchamia nauke z obszarow zaznaczonych w trybie nauki.
	 */
	void startLearning() {
		// The same running-session guard as startExam.
		if (!controller.isIdle()) {
			MessageBox dialog = new MessageBox(shell, SWT.ICON_WARNING);
			dialog.setText(Messages.localize("MainWindow.TestInProgressMessageTitle"));
			dialog.setMessage(Messages.localize("MainWindow.TestInProgressMessage"));
			dialog.open();
			return;
		}
		// numery wybranych obszarow wiedzy
		ArrayList<Integer> areas = new ArrayList<>();
		if (integrationButton.getSelection()) {
			areas.add(new Integer(0));
		}
		if (scopeButton.getSelection()) {
			areas.add(new Integer(1));
		}
		if (timeButton.getSelection()) {
			areas.add(new Integer(2));
		}
		if (costButton.getSelection()) {
			areas.add(new Integer(3));
		}
		if (qualityButton.getSelection()) {
			areas.add(new Integer(4));
		}
		if (hrButton.getSelection()) {
			areas.add(new Integer(5));
		}
		if (communicationButton.getSelection()) {
			areas.add(new Integer(6));
		}
		if (riskButton.getSelection()) {
			areas.add(new Integer(7));
		}
		if (procurementButton.getSelection()) {
			areas.add(new Integer(8));
		}
		if (socialButton.getSelection()) {
			areas.add(new Integer(9));
		}
		// If no area box is ticked, the user gets an information dialog and no session starts.
		// Ticking only the master box still counts, because selectAll ticks all ten.
		if (areas.size() == 0) {
			MessageBox dialog = new MessageBox(shell, SWT.ICON_INFORMATION);
			dialog.setText(Messages.localize("MainWindow.NoAreaChosenMessageTitle"));
			dialog.setMessage(Messages.localize("MainWindow.NoAreaChosenMessage"));
			dialog.open();
			return;
		}
		// The controller receives the collected indexes and starts the learning session.
		controller.startSession(areas);
	}

	/**
	 * Pokazuje zalacznik do pytania.
	 */
	void showAttachment() {
		// Delegates to the controller with no idle check here.
		controller.openResource();
	}

	/**
	 * Pokazuje wyjasnienie pytania.
	 */
	void showExplanation() {
		// Delegates to the controller with no idle check here.
		controller.showExplanation();
	}

	/**
	 * Ustawia zaznaczenie wszystkich obszarow zgodnie z przyciskiem Wszystkie.
	 */
	void selectAll() {
		// Copies the master box's state onto all ten area boxes. SWT's setSelection does not fire
		// selection events, so no listener runs for these changes. Ticking a single area box never
		// updates the master box here.
		boolean selection = allButton.getSelection();
		integrationButton.setSelection(selection);
		scopeButton.setSelection(selection);
		timeButton.setSelection(selection);
		costButton.setSelection(selection);
		communicationButton.setSelection(selection);
		hrButton.setSelection(selection);
		qualityButton.setSelection(selection);
		riskButton.setSelection(selection);
		procurementButton.setSelection(selection);
		socialButton.setSelection(selection);
	}

	/**
	 * Pyta o potwierdzenie zamkniecia aplikacji.
	 * 
	 * @return true, gdy uzytkownik potwierdzil
	 */
	boolean confirmExit() {
		// The dialog is application-modal, so the rest of the application is blocked while it is
		// open. It has no icon style.
		MessageBox dialog = new MessageBox(shell, SWT.APPLICATION_MODAL | SWT.YES | SWT.NO);
		dialog.setText(Messages.localize("MainWindow.ExitMessageTitle"));
		dialog.setMessage(Messages.localize("MainWindow.ExitMessage"));
		// Only SWT.YES returns true; No or dismissing the dialog returns false.
		if (dialog.open() == SWT.YES) {
			return true;
		}
		return false;
	}

}
