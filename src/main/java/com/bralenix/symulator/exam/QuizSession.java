package com.bralenix.symulator.exam;

import com.bralenix.symulator.data.BazaType;
import com.bralenix.symulator.data.QType;
import com.bralenix.symulator.gui.Messages;
import com.bralenix.symulator.license.License;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;

import org.apache.log4j.Logger;

/**
 * This class stores exam information and provides methods for managing it.
 * 
 * Class allows running exam and learning sessions.
 * 
 */
public class QuizSession {

	/** Logger. */
	private static Logger LOG = Logger.getLogger(QuizSession.class.getName());

	/**
	 * Reference to list of all questions. This object should be treated as
	 * read-only, modifying it is forbidden.
	 */
	private BazaType questionBase;

	/**
	 * List of buckets with questions grouped by exam area. First bucket is for
	 * questions from area 1, etc.
	 */
	private List areaBuckets;

	/**
	 * List of randomly chosen questions in current exam.
	 */
	private List examIndices;

	/**
	 * List of current answers in exam or learn session.
	 */
	private List examAnswers;

	/**
	 * Position in current session, pointing at current question.
	 */
	private int position;

	/**
	 * Current active mode. Allowed modes are: 
	 * -1 - no active mode.
	 * 0 - learning mode - user should select area & learn. 
	 * 1 - exam mode - standard exam.
	 */
	private int mode;

	/**
	 * Class random number generator
	 */
	private Random random;

	/**
	 * Number of all questions.
	 */
	private int questionCount;
	
	/** Limit of seconds left on exam. */
	private int timeLimit;
	
	/** Number of questions in last exam. */
	private int examSize;
	
	/** Text with exam results. */
	private String examResultText;

	/** Current question */
	private QType currentQuestion;

	/** detailed exam results */
	private String examDetails;
	
	/**
	 * Whether the exam is passed - exam results >= 61%
	 */
	private boolean passed;
	
	/** Exam areas. */
	private List areaFilter;

	/**
	 * Session constructor. Basic configuration completed here.
	 * 
	 * @param questionBase
	 */
	public QuizSession(BazaType questionBase) {
		super();

		this.questionBase = questionBase;
		mode = -1;
		// initialize area buckets
		groupByArea();
		// random seed
		random = new Random(System.currentTimeMillis());
		// get number of all questions
		questionCount = questionBase.getQ().size();
		// init exam size & default time limit
		examSize = 200;
		timeLimit = 14400;	
	}

	/**
	 * Method initializes area buckets.
	 * 
	 * Create given number of buckets and then fill them with questions from
	 * whole library, grouped by question area, based in QType.k field.
	 */
	private void groupByArea() {

		// crate buckets
		areaBuckets = new ArrayList();
		for (int i = 0; i < 10; i++) {
			areaBuckets.add(new ArrayList());
		}

		// grouping
		List allQuestions = questionBase.getQ();
		for (Iterator iter = allQuestions.iterator(); iter.hasNext();) {
			QType question = (QType) iter.next();

			String area = question.getK();
			int areaIndex = 0;
			
			// area switch
			if ("integration".equals(area))
				areaIndex = 0;
			else if ("scope".equals(area))
				areaIndex = 1;
			else if ("time".equals(area))
				areaIndex = 2;
			else if ("cost".equals(area))
				areaIndex = 3;
			else if ("quality".equals(area))
				areaIndex = 4;
			else if ("human_res".equals(area))
				areaIndex = 5;
			else if ("communication".equals(area))
				areaIndex = 6;
			else if ("risk".equals(area))
				areaIndex = 7;
			else if ("procurement".equals(area))
				areaIndex = 8;
			else if ("prof_resp".equals(area))
				areaIndex = 9;
			else {
				LOG.warn("Wrong area code: " + area);
				areaIndex = 0;
			}
			
			List bucket = (List) areaBuckets.get(areaIndex);
			bucket.add(question);
		}
		
		LOG.debug("Database stats:");
		for (int i = 0; i < 10; i++) {
			LOG.debug("Area: " + i + " - elements: "
					+ ((List) areaBuckets.get(i)).size());
		}
	}

	/**
	 * This method starts exam, current learn session (if any) is
	 * ended.
	 * 
	 * @param answersCount number of questions and also answers
	 *            in exam.
	 */
	public final void startExam(final int answersCount) {
		mode = 1;

		examAnswers = new LinkedList();
		examIndices = new LinkedList();
		
		position = -1;
		
		examSize = answersCount;
		
		timeLimit = examSize * 14400 / 200;	
	}
	
	/**
	 * Method marks end of exam and sets results.
	 * 
	 * Method will silently abandon it's job if current mode is different than
	 * exam mode.
	 */
	public final void finishExam() {
		if (! isExam()) {
			return;
		}
		
		// first count correct answers
		int corrects = 0;
		
		for(int i = 0; i < examIndices.size(); i++) {
			int index = ((Integer) examIndices.get(i)).intValue();
			QType quest = questionBase.getQ().get(index);
			String correct = quest.getAns();
			int answer = ((Integer) examAnswers.get(i)).intValue();
						
			boolean isCorrect = false;

			if ("a".equals(correct.trim())) {
				isCorrect = (answer == 0);
			} else if ("b".equals(correct.trim())) {
				isCorrect = (answer == 1);
			} else if ("c".equals(correct.trim())) {
				isCorrect = (answer == 2);
			} else if ("d".equals(correct.trim())) {
				isCorrect = (answer == 3);
			} 
			
			if (isCorrect) {
				corrects++;
			}
		}
		
		// get exam results as percent
		int correctsPercent = (int) (corrects * 100.0 / examSize);

		// set 1 line results and detailed score
		examResultText = Messages.localize("MainWindow.ExamResults") 
								+ " "
								+ correctsPercent + "%"; //$NON-NLS-1$
		
		examDetails = Messages.localize("MainWindow.DetailedExamResults1") + " " + corrects + ". " + Messages.localize("MainWindow.DetailedExamResults2") + " " + correctsPercent + "%";		
		
		// set status
		if(correctsPercent >= 61) {
			passed = true;
		} else {
			passed = false;
		}
	}

	/**
	 * Stops current exam / session.
	 */
	public final void stopSession() {
		mode = -1;
	}
	
	/**
	 * Restart current learn session.
	 * 
	 * Current position is set to -1.
	 */
	public final void startLearning(List areas) {
		mode = 0;
		
		// area filter list
		areaFilter = areas;
		
		position = -1;
	}
	
	/**
	 * Method returns random question index.
	 */
	private int randomQuestionIndex() {
				
		// if no license, return one of the first 16 questions, licensed - any question
		if(License.checkLicense() < 0) {				
			int num = random.nextInt(16);
			return num;
		} else {			
			int num;
			// skip question at index 0
			while((num = random.nextInt(questionCount)) == 0);
			
			return num;
		}
	}
	

	/**
	 * Method returns current question instance or null if any error occurs
	 * (like end of questions). 
	 * 
	 * @return current question or null.
	 */
	public final QType nextQuestion() {
		
		// exam case
		if (isExam()) {
			
			position++;

			// new exam question case
			if (position == examIndices.size()) {
				
				// get new question index, but check if it wasn't randomized before
				int num;
				while(examIndices.contains(num = randomQuestionIndex()));
				
				// add randomized question index and exam answer
				examIndices.add(Integer.valueOf(num));
				examAnswers.add(Integer.valueOf(-1));

				
				currentQuestion = questionBase.getQ().get(num);
				
				return currentQuestion;
			
			} else {
				
				int num = ((Integer)examIndices.get(position)).intValue();
				currentQuestion = questionBase.getQ().get(num);
				
				return currentQuestion;
			}
		
		// learning case	
		} else if (isLearning()) {
			
			// roll area, then question from this area
			position++;
			int n = random.nextInt(areaFilter.size());
			int areaIndex = ((Integer)areaFilter.get(n)).intValue();
			
			// area bucket given
			int size = ((List)areaBuckets.get(areaIndex)).size();
			
			// empty area
			if(size == 0) {				
				return null;
			}
			
			int num = random.nextInt(size);
			
			currentQuestion = (QType) ((List)areaBuckets.get(areaIndex)).get(num);
			
			return currentQuestion;
		} else {			
			return null;			
		}
	}
	
	/**
	 * Method sets the answer for current question.
	 * 
	 * @param answer is the number of answer, 0 for first, 1 for second, etc.
	 */
	public final void setAnswer(int answer) {
		if (position == -1) {
			return;
		}
		
		examAnswers.set(position, Integer.valueOf(answer));
	}
	
	/**
	 * Method returns whether next question is available for display.
	 * 
	 * In exam case, it will return true if there are questions left to show.
	 * In learning mode it always returns true.
	 * 
	 * @return 
	 * 			True if there is a question to display, false otherwise
	 */
	public final boolean hasNext() {
		if(isLearning()) {
			return true;
		}

		if((position + 1) == examSize) {
			return false;
		}
		
		return true;
	}

	/**
	 * Method returns answer (number) given to current question.
	 * 
	 * @return
	 * 			Answer number.
	 */
	public final int getAnswer() {
		if (position == -1) {
			return -1;
		}
		return ((Integer) examAnswers.get(position)).intValue();
	}
	
	/**
	 * Method returns number of correct answer for current question.
	 */
	public final int getCorrectAnswerIndex() {
		String correct = currentQuestion.getAns();
		
		if("a".equals(correct)) {
			return 0;
		} else if("b".equals(correct)) {
			return 1;
		} else if("c".equals(correct)) {
			return 2;
		} else if("d".equals(correct)) {
			return 3;
		} else {			
			LOG.error("Wrong answer type:" + correct);
			return 0;
		}
	}
	
	/**
	 * Method sets last question as current and returns it's object instance.
	 * 
	 * Method will silently abandon it's job if current mode is different than
	 * exam mode.
	 * 
	 * @return
	 * 			Last question instance (first question if already at the beginning)
	 * 			or null if session is not an exam.
	 */
	public final QType previousQuestion() {
		if(isExam()) {
			position--;
			
			// are we at the beginning ?
			if(position < 0) {
				position = 0;
			}
			
			int num = ((Integer)examIndices.get(position)).intValue();
			currentQuestion = questionBase.getQ().get(num);
			
			return currentQuestion;
		}
		
		return null;
	}
	
	/**
	 * Method return current question object, this call doesn't relate to any 
	 * position in session, it only returns direct reference to current object.
	 * 
	 * @return
	 * 			Current question object.
	 */
	public final QType getCurrentQuestion() {
		return currentQuestion;
	}
		
	/**
	 * Method returns nice string including current question info and 
	 * corresponding to session mode.
	 * 
	 * For exam mode it sets the output like "Exam: 2/200", while for learning
	 * mode "Learning mode: 24"
	 * 
	 * @return
	 * 			Status text.
	 */
	public final String getStatusText() {
		String statusText = "";
		if (isExam()) {
			statusText += Messages.localize("MainWindow.ExamTextForStats") + ": " + (position + 1) + "/" + examSize;
		} else {			
			statusText += Messages.localize("MainWindow.LearningTextForStats") + ": " + (position + 1);
		}
		
		return statusText;
	}
	
	/**
	 * Method returns one line exam results string.
	 * 
	 * Null if exam results still don't exist.
	 * 			
	 * @return
	 */
	public final String getExamResultText() {
		return examResultText;
	}
		
	public final boolean isLearning() {
		if (mode == 0)
			return true;

		return false;
	}

	public final boolean isExam() {
		if (mode == 1)
			return true;

		return false;
	}
	
	public final boolean isIdle() {
		if (mode == -1)
			return true;

		return false;
	}
	

	/** 
	 * Returns currently set time limit in seconds.
	 */
	public final int getTimeLimit() {
		return timeLimit;
	}
	
	/** 
	 * Method returns string with exam result detailed summary.
	 * 
	 * If there is no exam during this session - null is returned.
	 */
	public final String getExamDetails() {
		return examDetails;
	}
	
	/**
	 * Returns if this quiz results are considered as passed 
	 * 
	 * i.e. at least 61%
	 */
	public final boolean isPassed() {
		return passed;
	}

}
