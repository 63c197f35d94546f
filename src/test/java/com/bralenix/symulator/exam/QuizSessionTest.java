/*
 * Runs QuizSession against the shipped encrypted question base and checks exam scoring against the
 * pass mark, the trial exam's draw from the first sixteen questions, and learning mode's filtering
 * by area index. Each test loads its own copy of the base through base(), so one test can change
 * the question list without affecting others.
 */
package com.bralenix.symulator.exam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.bralenix.symulator.data.BazaType;
import com.bralenix.symulator.data.QType;
import com.bralenix.symulator.loader.EncryptedStreamProvider;
import com.bralenix.symulator.loader.JaxbDataProvider;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

public class QuizSessionTest {

	/**
	 * Decrypts and parses the base anew on every call, so the removal at the end of the learning
	 * test touches only that copy; WindowJobsTest builds its sessions from this too.
	 */
	static BazaType base() throws Exception {
		return new JaxbDataProvider(new EncryptedStreamProvider().openStream()).getData();
	}

	@Test
	public void examScoreAndThePassMarkOfSixtyOnePercent() throws Exception {
		QuizSession session = new QuizSession(base());
		// 6 right out of 10 gives 60% and must fail, while 7 gives 70% and must pass, so the pass
		// mark lies between them.
		for (int corrects = 6; corrects <= 7; corrects++) {
			session.startExam(10);
			for (int i = 0; i < 10; i++) {
				session.nextQuestion();
				int right = session.getCorrectAnswerIndex();
				// Adding 1 modulo 4 always picks one of the other three options, so the answer is
				// wrong.
				session.setAnswer(i < corrects ? right : (right + 1) % 4);
			}
			session.finishExam();
			assertEquals(corrects == 7, session.isPassed());
			assertTrue(session.getExamResultText(), session.getExamResultText().endsWith(" " + corrects * 10 + "%"));
		}
	}

	@Test
	public void trialExamDrawsTenDistinctQuestionsFromTheFirstSixteen() throws Exception {
		BazaType base = base();
		QuizSession session = new QuizSession(base);
		// The draw is repeated 30 times so that a random pick outside the pool, or a repeated
		// question, has many chances to show up.
		for (int exam = 0; exam < 30; exam++) {
			session.startExam(10);
			Set<Integer> drawn = new HashSet<>();
			for (int i = 0; i < 10; i++) {
				assertTrue(session.hasNext());
				int index = base.getQ().indexOf(session.nextQuestion());
				assertTrue(index >= 0 && index < 16);
				drawn.add(index);
			}
			assertFalse(session.hasNext());
			assertEquals(10, drawn.size());
		}
	}

	@Test
	public void learningDrawsOnlyFromTheChosenAreasAndAnEmptyAreaGivesNone() throws Exception {
		BazaType base = base();
		QuizSession session = new QuizSession(base);
		session.startLearning(Arrays.asList(7, 9));
		for (int i = 0; i < 50; i++) {
			String area = session.nextQuestion().getK();
			assertTrue(area, area.equals("risk") || area.equals("prof_resp"));
		}

		// With every procurement question removed, area 8 is empty, and nextQuestion must return
		// null instead of throwing.
		base.getQ().removeIf((QType q) -> q.getK().equals("procurement"));
		session = new QuizSession(base);
		session.startLearning(Arrays.asList(8));
		assertNull(session.nextQuestion());
	}
}
