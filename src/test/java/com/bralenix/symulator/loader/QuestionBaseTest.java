/*
 * Decrypts and parses the shipped base and checks what the session and window tests rely on. It
 * requires at least 20 questions and answers from a to d. Every attachment path must resolve as a
 * resource, there must be exactly the ten listed areas, and at least two attachments must lie
 * among the first sixteen questions, which form the trial pool.
 */
package com.bralenix.symulator.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.bralenix.symulator.data.BazaType;
import com.bralenix.symulator.data.QType;
import com.bralenix.symulator.raw.RawDataLoader;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

public class QuestionBaseTest {

	@Test
	public void shippedBaseDecryptsAndHoldsWhatTheJobsNeed() throws Exception {
		BazaType base = new JaxbDataProvider(new EncryptedStreamProvider().openStream()).getData();
		assertNotNull(base);
		assertTrue(base.getQ().size() >= 20);
		Set<String> areas = new HashSet<>();
		int attachmentsInTrial = 0;
		for (int i = 0; i < base.getQ().size(); i++) {
			QType q = base.getQ().get(i);
			areas.add(q.getK());
			assertTrue(q.getAns(), Arrays.asList("a", "b", "c", "d").contains(q.getAns()));
			// A null or empty path means the question has no attachment.
			if (q.getPath() != null && !q.getPath().isEmpty()) {
				// Resolved like Class.getResource: relative to RawDataLoader's package unless the
				// path begins with a slash.
				assertNotNull(q.getPath(), RawDataLoader.class.getResource(q.getPath()));
				if (i < 16) {
					attachmentsInTrial++;
				}
			}
		}
		// Comparing sets means every area must occur at least once and no other area may occur.
		assertEquals(new HashSet<>(Arrays.asList("integration", "scope", "time", "cost", "quality", "human_res",
				"communication", "risk", "procurement", "prof_resp")), areas);
		assertTrue(attachmentsInTrial >= 2);
	}
}
