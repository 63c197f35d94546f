package com.bralenix.symulator.exam;

import com.bralenix.symulator.data.QType;
import com.bralenix.symulator.gui.AttachmentsWindow;
import com.bralenix.symulator.gui.MainWindow;
import com.bralenix.symulator.gui.Messages;

import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.MessageBox;

/**
 * This class controls test and marks errors. Mostly Model. View is MainWindow.
 */
public final class ExamController {

	// We have there some messages which are display on QuestionPanel
	private String feedback;
	/**
	 * Package-private because TickTask writes timeText, remainingSeconds and timerRunning
	 * directly. The time canvas reads timeText through getTimeText.
	 */
	String timeText;
	private String message;

	// how many seconds left?
	int remainingSeconds;
	// if the tick loop should be running
	boolean timerRunning;

	// is user has just given answer
	private boolean answered;

	/**
	 * Package-private so TickTask can check the session mode and redraw the window. setWindow must
	 * be called before any action method, since nearly all of them use window.
	 */
	QuizSession session;
	MainWindow window;

	/**
	 * @param session
	 *            the quiz session to control
	 */
	public ExamController(QuizSession session) {
		// The texts start empty rather than null, so the getters return "" before the first
		// question.
		this.session = session;
		this.timeText = "";
		this.feedback = "";
		this.message = "";
	}

	/**
	 * @param window
	 *            the window to set
	 */
	public final void setWindow(MainWindow window) {
		this.window = window;
	}
	
	/**
	 * Disables the answer and question controls.
	 */
	public final void disableActions() {
		window.getShowAnswerButton().setEnabled(false);
		window.getExplainButton().setEnabled(false);
		window.getEndTestButton().setEnabled(false);
		window.getAttachmentButton().setEnabled(false);
		window.getAnswerGroup().setEnabled(false);
	}
	
	/**
	 * Copies the session's stored answer onto the four buttons. -1 clears all of them, and 0..3
	 * selects A..D. Any other value leaves the buttons as they are.
	 */
	private void syncOptions() {
		if (session.getAnswer() == -1) {
			window.getAnswerAButton().setSelection(false);
			window.getAnswerBButton().setSelection(false);
			window.getAnswerCButton().setSelection(false);
			window.getAnswerDButton().setSelection(false);
		} else if (session.getAnswer() == 0) {
			window.getAnswerAButton().setSelection(true);
			window.getAnswerBButton().setSelection(false);
			window.getAnswerCButton().setSelection(false);
			window.getAnswerDButton().setSelection(false);

		} else if (session.getAnswer() == 1) {
			window.getAnswerAButton().setSelection(false);
			window.getAnswerBButton().setSelection(true);
			window.getAnswerCButton().setSelection(false);
			window.getAnswerDButton().setSelection(false);

		} else if (session.getAnswer() == 2) {
			window.getAnswerAButton().setSelection(false);
			window.getAnswerBButton().setSelection(false);
			window.getAnswerCButton().setSelection(true);
			window.getAnswerDButton().setSelection(false);

		} else if (session.getAnswer() == 3) {
			window.getAnswerAButton().setSelection(false);
			window.getAnswerBButton().setSelection(false);
			window.getAnswerCButton().setSelection(false);
			window.getAnswerDButton().setSelection(true);

		}
	}

	/**
	 * Reverse of syncOptions. If several buttons were selected, the first one from A to D wins;
	 * with none selected the result is -1.
	 */
	private int getSelectedOption() {
		if (window.getAnswerAButton().getSelection())
			return 0;
		else if (window.getAnswerBButton().getSelection())
			return 1;
		else if (window.getAnswerCButton().getSelection())
			return 2;
		else if (window.getAnswerDButton().getSelection())
			return 3;
		return -1;
	}

	/**
	 * call when user sends answer
	 */
	public final void submitAnswer() {
		// In exam mode this stores the choice for the current question before navigation moves
		// away from it or the exam ends.
		this.session.setAnswer(getSelectedOption());
	}

	private void refreshFeedback() {
		this.feedback = session.getStatusText();
		window.getStatsCanvas().redraw();
	}

	/**
	 * The attachment button is enabled only for a non-empty path; null and "" both count as no
	 * attachment.
	 */
	private void updateAttachmentButton(QType question) {
		if (question.getPath() == null || question.getPath().equals("")) {
			window.getAttachmentButton().setEnabled(false);
		} else {
			window.getAttachmentButton().setEnabled(true);
		}
	}

	/**
	 * Shows the window with additional resources.
	 */
	public final void openResource() {
		AttachmentsWindow.show(this.session.getCurrentQuestion().getPath(), window.getShell(),
				this.session.getCurrentQuestion().getS());
	}
	
	public final boolean isPractice() {
		return session.isLearning();
	}

	public final boolean isExam() {
		return session.isExam();
	}

	public final boolean isIdle() {
		return session.isIdle();
	}

	/**
	 * Start the learning session. Invoked by GUI
	 * @param selections
	 */
	public final void startSession(final List selections) {
		window.getEndTestButton().setEnabled(true);
		window.getAnswerGroup().setEnabled(true);
		window.getShowAnswerButton().setEnabled(true);
		window.getExplainButton().setEnabled(true);
		window.getPrevButton().setEnabled(false);

		session.startLearning(selections);
		// answered starts true so that the showNextQuestion call below shows the first question
		// instead of grading.
		answered = true;
		showNextQuestion();
	}

	/**
	 * Start the exam. Invoked from ui.
	 */
	public final void startExam() {
		window.getEndTestButton().setEnabled(true);
		window.getAnswerGroup().setEnabled(true);
		window.getPrevButton().setEnabled(true);
		window.getStatsCanvas().redraw();

		final int amount = window.getExamSpinner().getSelection();

		session.startExam(amount);
		// The countdown starts before the first question is shown.
		startCountdown(session.getTimeLimit());
		showNextQuestion();
	}

	/**
	 * End the exam or the learning session.
	 */
	public final void finishExam() {
		if (session.isExam()) {
			submitAnswer();
		}
		session.finishExam();
		// After this, a tick that is already pending still runs once: it shows 0:0:0 but schedules
		// no further tick.
		resetTimer();

		if (session.isLearning()) {
			window.getEndTestButton().setEnabled(false);
			window.getAnswerGroup().setEnabled(false);
			window.getShowAnswerButton().setEnabled(false);
			window.getExplainButton().setEnabled(false);
		}

		// MessageBox.open blocks until the dialog is closed, so feedback and the buttons change
		// only afterwards.
		if (session.isExam()) {
			String inform;
			if (session.isPassed()) {
				inform = Messages.localize("MainWindow.ExamResultPassedMessage");
			} else {
				inform = Messages.localize("MainWindow.ExamResultFailedMessage");
			}
			final String userResult = inform + "\n\n" + session.getExamDetails();
			MessageBox message = new MessageBox(window.getShell(), SWT.ICON_INFORMATION);
			message.setText(Messages.localize("MainWindow.ExamResultMessageTitle"));
			message.setMessage(userResult);
			message.open();
			
			feedback = session.getExamResultText();
			window.getStatsCanvas().redraw();
			window.getEndTestButton().setEnabled(false);
			window.getAnswerGroup().setEnabled(false);
		}
		// Runs only after the pass result and details have been read from the session.
		session.stopSession();

		window.getQuestionPanel().clear();
		message = "";
		window.getMessageCanvas().redraw();
	}

	/**
	 * Go one question backward.
	 */
	public final void showPreviousQuestion() {
		if (session.isExam()) {
			submitAnswer();
		}
		// Moves to the previous question. In exam mode the current choice is saved first.
		QType previousQuestion = session.previousQuestion();

		syncOptions();
		refreshFeedback();
		updateAttachmentButton(previousQuestion);
		window.getQuestionPanel().setQuestion(previousQuestion.getS(), previousQuestion.getA(), previousQuestion.getB(),
				previousQuestion.getC(), previousQuestion.getD());

	}

	/**
	 * Shows the next question if exists other.
	 */
	public final void showNextQuestion() {
		// In learning mode calls alternate. A call on an unanswered question grades it and
		// returns; the next call advances.
		if (session.isExam()) {
			submitAnswer();
		} else if (session.isLearning()) {
			if (!answered) {
				checkAnswer();
				return;
			}
			answered = false;
			// Learning mode allows 72 seconds per question. On timeout TickTask only beeps.
			startCountdown(72);
			message = "";
			window.getMessageCanvas().redraw();
		}

		QType nextQuestion;

		// null means there is no further question, and the current question stays on screen.
		if ((nextQuestion = session.nextQuestion()) == null) {
			// no further question
			return;
		}

		// next question options preparing
		if (session.isExam()) {
			// The exam restores an earlier answer to this question; learning always starts with no
			// selection.
			syncOptions();
		} else if (session.isLearning()) {
			window.getAnswerAButton().setSelection(false);
			window.getAnswerBButton().setSelection(false);
			window.getAnswerCButton().setSelection(false);
			window.getAnswerDButton().setSelection(false);
		}

		// QuestionPanel reset info
		refreshFeedback();

		// buttons reset
		updateAttachmentButton(nextQuestion);

		// show question updating
		window.getQuestionPanel().setQuestion(nextQuestion.getS(), nextQuestion.getA(), nextQuestion.getB(),
				nextQuestion.getC(), nextQuestion.getD());

	}

	/**
	 * Reveals the correct answer and tells whether the selected one matches it.
	 */
	public final void checkAnswer() {
		// Setting answered makes the next showNextQuestion call advance. Stopping the timer prevents
		// a beep after grading.
		answered = true;
		resetTimer();
		final int correctAnswer = session.getCorrectAnswerIndex();
		window.getQuestionPanel().highlightAnswer(correctAnswer);

		final int userAnswer = getSelectedOption();

		// With no selection userAnswer is -1, which never matches an index from 0 to 3.
		if (userAnswer == correctAnswer) {
			message = Messages.localize("MainWindow.RightMessage");
		} else {
			message = Messages.localize("MainWindow.WrongMessage");
		}
		window.getMessageCanvas().redraw();
	}

	public final void showExplanation() {
		// This local shadows the message field, which stays unchanged.
		final String message = session.getCurrentQuestion().getE();

		final MessageBox exInfo = new MessageBox(window.getShell(), SWT.NONE);
		exInfo.setText(Messages.localize("MainWindow.ExplainMessageTitle"));
		exInfo.setMessage(message);
		exInfo.open();
	}

	public final boolean hasMoreQuestions() {
		return session.hasNext();
	}

	/**
	 * Same result as getSelectedOption() != -1.
	 */
	public final boolean isAnyOptionSelected() {
		if (window.getAnswerAButton().getSelection()) {
			return true;
		} else if (window.getAnswerBButton().getSelection()) {

			return true;

		} else if (window.getAnswerCButton().getSelection()) {

			return true;

		} else if (window.getAnswerDButton().getSelection()) {
			return true;

		}
		return false;
	}

	public final String getMessage() {
		return message;
	}

	public final String getFeedback() {
		return feedback;
	}

	public final String getTimeText() {
		return timeText;
	}

	/**
	 * @param seconds
	 *            of countdown
	 */
	private void startCountdown(final int seconds) {
		this.remainingSeconds = seconds;
		timerRunning = true;
		scheduleTick();
	}

	/**
	 * Package-private so TickTask can stop the learning countdown.
	 */
	final void resetTimer() {
		timerRunning = false;
		remainingSeconds = 0;
	}

	/**
	 * Schedules the next one-second tick on the SWT display while the timer runs.
	 */
	public final void scheduleTick() {
		// Each tick schedules at most one successor, so the chain ends once timerRunning is false.
		if (!timerRunning) {
			return;
		}
		final TickTask tick = new TickTask(this);

		Display.getCurrent().timerExec(1000, tick);
	}

}
