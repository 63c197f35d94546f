/*
 * Builds a fresh ExamController and MainWindow for each test on one shared Display, then checks
 * the trial window's initial state, exam navigation and countdown, grading in learning mode, the
 * attachment dialog and timer ticks. The helpers find widgets by recursive search and fire
 * selection listeners directly. Tests that end an exam open a message box, which runs inside
 * pressingReturn.
 */
package com.bralenix.symulator.exam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.bralenix.symulator.gui.MainWindow;
import com.bralenix.symulator.gui.Messages;

import java.util.Arrays;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StyleRange;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Canvas;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Drives the main window as Main builds it, through what its buttons call. Native message boxes are
 * answered by a posted Return key. The shells stay undisposed so that timer ticks still pending from
 * one test find their canvas.
 */
public class WindowJobsTest {

	private static Display display;
	private ExamController controller;
	private MainWindow window;

	@BeforeClass
	public static void createDisplay() {
		display = new Display();
	}

	@Before
	public void openWindow() throws Exception {
		controller = new ExamController(new QuizSession(QuizSessionTest.base()));
		window = new MainWindow(display, controller);
	}

	@After
	public void stopTimer() {
		// Stops this test's countdown so that its ticks do not keep changing the controller's
		// state after the test ends.
		controller.resetTimer();
	}

	/**
	 * Depth-first search that returns the first match. A null text accepts any control of the
	 * type, while a given text matches only a Button whose label is exactly that text.
	 */
	private static <T extends Control> T find(Composite parent, Class<T> type, String text) {
		for (Control child : parent.getChildren()) {
			if (type.isInstance(child) && (text == null || (child instanceof Button && text.equals(((Button) child).getText())))) {
				return type.cast(child);
			}
			if (child instanceof Composite) {
				T found = find((Composite) child, type, text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	private static void click(Button button) {
		// Only runs the selection listeners and does not toggle the widget, so tests set radio
		// selections themselves before clicking.
		button.notifyListeners(SWT.Selection, new Event());
	}

	/**
	 * Starts a 300 ms timer that posts Return down and up and then reschedules itself. It fires
	 * while a modal box opened by action runs its own event loop, which closes the box. The timer
	 * keeps repeating until action returns.
	 */
	private static void pressingReturn(Runnable action) {
		// A one-element array lets the lambda refer to itself when it reschedules.
		Runnable[] enter = new Runnable[1];
		enter[0] = () -> {
			for (int type : new int[] { SWT.KeyDown, SWT.KeyUp }) {
				Event key = new Event();
				key.type = type;
				key.keyCode = SWT.CR;
				display.post(key);
			}
			display.timerExec(300, enter[0]);
		};
		display.timerExec(300, enter[0]);
		try {
			action.run();
		} finally {
			// Passing -1 cancels the pending repeat, even when action throws.
			display.timerExec(-1, enter[0]);
		}
	}

	private String examResult() {
		// The result text is this label plus a space, followed by the percentage, for example "...
		// 10%".
		return Messages.localize("MainWindow.ExamResults") + " ";
	}

	private Button button(String key) {
		return find(window.getShell(), Button.class, Messages.localize(key));
	}

	private Button option(int index) {
		// Index 0 to 3 maps to options A to D, the same numbering as getCorrectAnswerIndex.
		return new Button[] { window.getAnswerAButton(), window.getAnswerBButton(), window.getAnswerCButton(),
				window.getAnswerDButton() }[index];
	}

	private String questionText() {
		return ((StyledText) window.getQuestionPanel().getText()).getText();
	}

	@Test
	public void startShowsTheTrialWindow() {
		assertEquals(Messages.localize("MainWindow.WindowNameTrial"), window.getShell().getText());
		assertEquals(10, window.getExamSpinner().getSelection());
		// In the trial the exam length is fixed at 10 and learning mode is disabled.
		assertFalse(window.getExamSpinner().getEnabled());
		assertFalse(button("MainWindow.LearnButton").getEnabled());
		assertFalse(window.getEndTestButton().getEnabled());
		assertFalse(window.getShowAnswerButton().getEnabled());
		assertFalse(window.getAnswerGroup().getEnabled());
	}

	@Test
	public void examShowsQuestionsCountsDownAndKeepsAnswersWhenGoingBack() {
		controller.startExam();
		String first = controller.session.getCurrentQuestion().getS();
		assertTrue(questionText().startsWith(first));
		assertEquals(Messages.localize("MainWindow.ExamTextForStats") + ": 1/10", controller.getFeedback());
		// The time text stays empty until the first tick, so events are pumped for up to 3 seconds
		// until it appears.
		long end = System.currentTimeMillis() + 3000;
		while (controller.getTimeText().isEmpty() && System.currentTimeMillis() < end) {
			if (!display.readAndDispatch()) {
				display.sleep();
			}
		}
		// The first tick shows one second less than 12 minutes for a 10-question exam.
		assertEquals("0:11:59", controller.getTimeText());

		int right = controller.session.getCorrectAnswerIndex();
		int wrong = (right + 1) % 4;
		option(wrong).setSelection(true);
		click(button("MainWindow.NextButton"));
		assertEquals(Messages.localize("MainWindow.ExamTextForStats") + ": 2/10", controller.getFeedback());
		// Moving to a new question clears the radio selection.
		assertFalse(option(wrong).getSelection());
		int second = controller.session.getCorrectAnswerIndex();
		// The second wrong option must differ from the first. If they were equal, the checks after
		// going back would demand that the same button be both selected and unselected. Example:
		// second = 2 and wrong = 3 gives 0.
		int secondWrong = (second + 1) % 4 == wrong ? (second + 2) % 4 : (second + 1) % 4;
		option(secondWrong).setSelection(true);
		// Going back restores the stored choice for question 1 and shows none of question 2's
		// choice.
		click(window.getPrevButton());
		assertTrue(questionText().startsWith(first));
		assertTrue(option(wrong).getSelection());
		assertFalse(option(secondWrong).getSelection());

		// The right answer chosen on screen counts when End test follows without Next.
		option(wrong).setSelection(false);
		option(right).setSelection(true);
		// Only the first of ten answers is right, which gives 10%. The result box is closed by the
		// posted Return.
		pressingReturn(controller::finishExam);
		assertTrue(controller.isIdle());
		assertEquals(examResult() + "10%", controller.getFeedback());
		assertFalse(window.getEndTestButton().getEnabled());
	}

	@Test
	public void learningGradesThenMovesOnWithinTheChosenArea() {
		// Area index 1 holds the scope questions.
		controller.startSession(Arrays.asList(1));
		assertEquals("scope", controller.session.getCurrentQuestion().getK());
		// With no option chosen, Show answer reports a wrong answer.
		click(window.getShowAnswerButton());
		assertEquals(Messages.localize("MainWindow.WrongMessage"), controller.getMessage());
		StyleRange[] marked = ((StyledText) window.getQuestionPanel().getText()).getStyleRanges();
		String letter = controller.session.getCurrentQuestion().getAns().toUpperCase();
		// The first style range marks the line that starts with the right letter in upper case
		// followed by ") ".
		assertTrue(questionText().startsWith(letter + ") ", marked[0].start));

		window.getAnswerAButton().setSelection(true);
		click(button("MainWindow.NextButton"));
		assertEquals("", controller.getMessage());
		assertEquals("scope", controller.session.getCurrentQuestion().getK());
		option(controller.session.getCorrectAnswerIndex()).setSelection(true);
		click(button("MainWindow.NextButton"));
		assertEquals(Messages.localize("MainWindow.RightMessage"), controller.getMessage());

		controller.finishExam();
		assertTrue(controller.isIdle());
		assertFalse(window.getEndTestButton().getEnabled());
	}

	@Test
	public void attachmentWindowShowsTheImageAndClosesOnOk() {
		// This test depends on the question drawn from area 2 having an attachment.
		controller.startSession(Arrays.asList(2));
		assertTrue(window.getAttachmentButton().getEnabled());
		click(window.getAttachmentButton());
		Shell attachment = null;
		// The dialog is picked out from the main shell's child shells by its title, and shells
		// already disposed by earlier tests are skipped.
		for (Shell shell : window.getShell().getShells()) {
			if (!shell.isDisposed() && shell.getText().equals(Messages.localize("MainWindow.AttachementsWindowName"))) {
				attachment = shell;
			}
		}
		assertNotNull(attachment);
		Canvas canvas = find(attachment, Canvas.class, null);
		assertEquals(controller.session.getCurrentQuestion().getS(), canvas.getToolTipText());
		assertTrue(canvas.getSize().x >= 400 && canvas.getSize().y >= 300);
		click(find(attachment, Button.class, Messages.localize("MainWindow.okButton")));
		assertTrue(attachment.isDisposed());
	}

	@Test
	public void timerTickWritesTheTimeAndTimeoutEndsExamOrStopsLearning() {
		controller.startSession(Arrays.asList(0));
		// The tick decrements before it formats, so 3726 becomes 3725 = 1 h 2 min 5 s, shown
		// unpadded as "1:2:5".
		controller.remainingSeconds = 3726;
		new TickTask(controller).run();
		assertEquals("1:2:5", controller.getTimeText());
		controller.remainingSeconds = 0;
		// At zero the countdown stops at "0:0:0". In learning mode the session is ended separately
		// by finishExam below.
		new TickTask(controller).run();
		assertFalse(controller.timerRunning);
		assertEquals("0:0:0", controller.getTimeText());

		controller.finishExam();
		controller.startExam();
		// Previous is enabled once an exam is running.
		assertTrue(window.getPrevButton().getEnabled());
		controller.remainingSeconds = 0;
		// In an exam, a tick at zero ends the exam and opens the result box, which the posted
		// Return closes.
		pressingReturn(new TickTask(controller));
		assertTrue(controller.isIdle());
		assertTrue(controller.getFeedback(), controller.getFeedback().startsWith(examResult()));
	}
}
