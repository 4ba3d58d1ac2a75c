/*
 * Drives the app under Robolectric the way a user would: from the launcher through a subject and a
 * level, then the name dialog, the quiz and its timer, and on to the result, sharing and review.
 * next() follows each started intent into a fresh activity, idle() advances the main looper's
 * clock so the quiz timer ticks, and loaded() waits for the questions. Static state left by the
 * screens, such as userName, answerList and randomOrderList, is read afterwards to check what was
 * recorded.
 */
package com.miritro.text_quiz;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.miritro.javafile.App;
import com.miritro.javafile.SubjectCategory;
import com.miritro.javafile.SubjectPojo;
import com.miritro.utility.AnswerList;
import com.miritro.utility.OnNextButtonClick;
import com.miritro.utility.QuestionSet;
import com.njanelabs.text_quiz.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

/** The jobs of the app, each started from the launcher as a user would. */
@RunWith(RobolectricTestRunner.class)
public class QuizJobsTest {
	/** Follows the intent that an activity started, as the system would. */
	private static <T extends Activity> T next(Activity from, Class<T> type) {
		// getNextStartedActivity removes the intent it returns, so a later call sees only
		// activities started after this one.
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(type.getName(), intent.getComponent().getClassName());
		// setup() runs create, start, resume and visible, so onCreate has built the screen before
		// the activity is returned.
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	private static View row(Activity activity, int list, int position) {
		ListView listView = activity.findViewById(list);
		// The row is built straight from the adapter with no recycled view, so the check does not
		// depend on the ListView having laid out its children.
		return listView.getAdapter().getView(position, null, listView);
	}

	private static int logo(View row) {
		// Gives the resource id the row's drawable was created from, for comparison with an
		// expected drawable id.
		return shadowOf(((ImageView) row.findViewById(R.id.imgSubjectLogo)).getDrawable()).getCreatedFromResId();
	}

	private static String text(View view) {
		return ((TextView) view).getText().toString();
	}

	private static void idle(long seconds) {
		// Runs every main-looper task that falls due within the given span of fake time; zero runs
		// only what is already due.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
	}

	/** Waits for QuestionLoader's read in the background and its hand-over on the main thread. */
	private static QuizActivity loaded(QuizActivity quiz) throws InterruptedException {
		// The read runs on a real background thread, so real time must pass, and each idle(0) then
		// delivers the posted result. After 500 rounds, about five seconds, the quiz is returned
		// anyway and the caller's assertions fail.
		for (int i = 0; i < 500 && quiz.questionList == null; i++) {
			Thread.sleep(10);
			idle(0);
		}
		return quiz;
	}

	private static SubSubjectCategotry levels(int subject) {
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		ListView list = main.findViewById(R.id.list_subject);
		// A click by position calls the item listener directly; the listener does not read the
		// null view or the zero id.
		list.performItemClick(null, subject, 0);
		return next(main, SubSubjectCategotry.class);
	}

	private static QuizActivity startQuiz(SubSubjectCategotry levels, int level, String name) throws InterruptedException {
		((ListView) levels.findViewById(R.id.list_subject)).performItemClick(null, level, 0);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) shadowOf(dialog).getView()).setText(name);
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Runs anything the OK click posted before the quiz intent is followed.
		idle(0);
		return loaded(next(levels, QuizActivity.class));
	}

	private static QuestionSet.Option[] options(QuestionSet set) {
		return new QuestionSet.Option[] { set.getOption_one(), set.getOption_two(), set.getOption_three(), set.getOption_four() };
	}

	/** Chooses the right ('r') or a wrong ('w') option, or none ('s'), then taps Next. */
	private static void answer(QuizActivity quiz, char how) {
		for (int i = 0; i < 4; i++) {
			RadioButton option = (RadioButton) quiz.rd_option_grp.getChildAt(i);
			// For 'r' the first option whose tag is the answer is checked, and for 'w' the first
			// option that is not; 's' checks nothing, so Next sees no checked button.
			if (how != 's' && ((QuestionSet.Option) option.getTag()).isAnswer() == (how == 'r')) {
				option.setChecked(true);
				break;
			}
		}
		quiz.findViewById(R.id.nextButton).performClick();
	}

	/** Maths, Level 1, as "  ada  lovelace": right, wrong, skipped, right. */
	private static Result playedQuiz() throws InterruptedException {
		// Right answers on the first and last questions make a score of 2 out of 4, and the padded
		// name shows how Result tidies it.
		QuizActivity quiz = startQuiz(levels(0), 0, "  ada  lovelace");
		for (char how : "rwsr".toCharArray())
			answer(quiz, how);
		return next(quiz, Result.class);
	}

	@Test
	public void launcherListsEachSubjectOnceWithLogoAndModuleCount() {
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		String[] names = { "Maths", "Physics", "Chemistry", "G.K.", "Biology" };
		int[] modules = { 5, 5, 3, 5, 2 };
		int[] logos = { R.drawable.icon_maths, R.drawable.icon_physics, R.drawable.icon_chemistry, R.drawable.geology, R.drawable.icon_biology };
		// There is one row per distinct subject, though the catalogue has an entry for each level.
		assertEquals(5, ((ListView) main.findViewById(R.id.list_subject)).getCount());
		for (int i = 0; i < 5; i++) {
			View row = row(main, R.id.list_subject, i);
			assertEquals(names[i], text(row.findViewById(R.id.subjectNameTextView)));
			assertEquals(modules[i] + " Module", text(row.findViewById(R.id.noOfQuestionTextView)));
			// Row i must follow the order in which subjects first appear in the catalogue.
			assertEquals(logos[i], logo(row));
		}
	}

	@Test
	public void subjectOpensItsLevels() {
		SubSubjectCategotry levels = levels(0);
		assertEquals(5, ((ListView) levels.findViewById(R.id.list_subject)).getCount());
		for (int i = 0; i < 5; i++) {
			View row = row(levels, R.id.list_subject, i);
			assertEquals("Level " + (i + 1), text(row.findViewById(R.id.subjectNameTextView)));
			// Every level row carries its subject's logo, and the module count is hidden.
			assertEquals(R.drawable.icon_maths, logo(row));
			assertEquals(View.GONE, row.findViewById(R.id.noOfQuestionTextView).getVisibility());
		}
	}

	@Test
	public void levelAsksNameAndShowsFirstQuestion() throws InterruptedException {
		// Subject 1 is Physics and row 2 is its third level, hence phy_level3.xml.
		QuizActivity quiz = startQuiz(levels(1), 2, "ada");
		assertEquals("ada", SubSubjectCategotry.userName);
		assertEquals("phy_level3.xml", quiz.getIntent().getStringExtra("filename"));
		// The counter shows the number of the question on screen out of QUESTION_LIMIT, not the
		// right answers: 1/4 here and 2/4 after one Next. The timer starts at two minutes.
		assertEquals("1/4", text(quiz.findViewById(R.id.score)));
		assertEquals("2m:0s", text(quiz.findViewById(R.id.time)));
		// Questions are shown in randomOrderList order, starting at position 0.
		assertEquals(QuizActivity.randomOrderList.get(0).getQuestion(), text(quiz.findViewById(R.id.txt_question)));
		assertEquals(QuizActivity.randomOrderList.get(0).getOption_four().getOption(), text(quiz.findViewById(R.id.rd_option_4)));
	}

	@Test
	public void everyCatalogueFileLoadsWithOneAnswerPerQuestion() throws InterruptedException {
		for (SubjectPojo paper : new SubjectCategory().populateSubjects()) {
			Intent intent = new Intent().putExtra("filename", paper.getXmlFileName());
			// The quiz is built straight from an intent that carries only the file name, skipping
			// the screens and the name dialog.
			QuizActivity quiz = loaded(Robolectric.buildActivity(QuizActivity.class, intent).setup().get());
			assertTrue(paper.getXmlFileName(), quiz.questionList.size() >= App.QUESTION_LIMIT);
			for (QuestionSet set : quiz.questionList) {
				int answers = 0;
				// A null option slot would throw here, so each question must also have four o
				// elements; an option with empty text does not count as an answer.
				for (QuestionSet.Option option : options(set))
					answers += option.isAnswer() && !option.getOption().isEmpty() ? 1 : 0;
				assertEquals(set.getQuestion(), 1, answers);
			}
		}
	}

	@Test
	public void nextRecordsRightWrongAndSkippedAndOpensOneResult() throws InterruptedException {
		QuizActivity quiz = startQuiz(levels(0), 0, "ada");
		answer(quiz, 'r');
		assertEquals("2/4", text(quiz.findViewById(R.id.score)));
		// Next clears the group, so -1 means no option is checked for the following question.
		assertEquals(-1, quiz.rd_option_grp.getCheckedRadioButtonId());
		for (char how : "wsr".toCharArray())
			answer(quiz, how);
		String[] recorded = new String[4];
		for (int i = 0; i < 4; i++) {
			AnswerList entry = OnNextButtonClick.answerList.get(i);
			assertEquals(i, entry.getIndex());
			recorded[i] = entry.isSkipped() ? "s" : entry.isCorrect() ? "r" : "w";
			// A skip records button id 0 while a choice keeps the button's positive id, so the two
			// cases split at zero.
			assertEquals(entry.isSkipped(), entry.getRadioBtnId() <= 0);
		}
		assertEquals("rwsr", String.join("", recorded));
		// The fourth Next ends the quiz at once, before any time runs out.
		assertTrue(quiz.isFinishing());
		next(quiz, Result.class);
		// The full quiz time passes after the Result intent was taken, and the absence of a second
		// start shows that the last Next stopped the timer.
		idle(180);
		assertNull(shadowOf(quiz).getNextStartedActivity());
	}

	@Test
	public void timerCountsDownStopsOnBackAndRestartsFull() throws InterruptedException {
		// Subject 4 is Biology.
		SubSubjectCategotry levels = levels(4);
		QuizActivity first = startQuiz(levels, 0, "ada");
		idle(1);
		// After one second of fake time the display reads 1m:59s, one tick below the start.
		assertEquals("1m:59s", text(first.findViewById(R.id.time)));
		first.onBackPressed();
		assertTrue(first.isFinishing());
		// Back must also stop the timer, or its end would start Result here.
		idle(180);
		assertNull(shadowOf(first).getNextStartedActivity());

		QuizActivity second = startQuiz(levels, 1, "ada");
		// A new quiz starts with the full two minutes, not with the time the first quiz left.
		assertEquals("2m:0s", text(second.findViewById(R.id.time)));
		answer(second, 'r');
		// Each tick runs a little late under Robolectric's frame clock, so the full time is about 122 s.
		idle(180);
		// Running out of time opens Result just as the last Next does, and the unanswered
		// questions stay skipped.
		next(second, Result.class);
		assertTrue(second.isFinishing());
		assertTrue(OnNextButtonClick.answerList.get(0).isCorrect());
		for (int i = 1; i < App.QUESTION_LIMIT; i++)
			assertTrue(OnNextButtonClick.answerList.get(i).isSkipped());

		// A rotation recreates the quiz; only the new quiz's timer runs, once a second.
		ActivityController<QuizActivity> turned = Robolectric.buildActivity(QuizActivity.class, second.getIntent()).setup();
		loaded(turned.get());
		idle(5);
		QuizActivity rotated = loaded(turned.recreate().get());
		idle(10);
		// 1m:51s is 111 s, nine ticks below the full 120 s, so the recreated quiz counts from the
		// full time and does not carry on from the first instance's five seconds.
		assertEquals("1m:51s", text(rotated.findViewById(R.id.time)));
	}

	@Test
	public void timeSplitsIntoHoursMinutesAndSeconds() {
		// 3725 s = 1 h × 3600 + 2 min × 60 + 5 s.
		assertArrayEquals(new int[] { 1, 2, 5 }, new QuizActivity().splitToComponentTimes(3725));
	}

	@Test
	public void resultShowsHeaderNameAndScore() throws InterruptedException {
		Result result = playedQuiz();
		assertEquals("Score", text(result.findViewById(R.id.header_txt)));
		// Leading and doubled spaces are dropped and the first letter of each word is upper-cased.
		assertEquals("Ada Lovelace", text(result.findViewById(R.id.textName)));
		assertEquals("2/4", text(result.findViewById(R.id.textscore)));
	}

	@Test
	public void nameRuleUpperCasesOnlyFirstLetters() {
		SubSubjectCategotry.userName = "o'neil mcDONALD ";
		// Only first letters change: the rest of "mcDONALD" keeps its case, and the trailing space
		// is dropped.
		assertEquals("O'neil McDONALD", text(Robolectric.setupActivity(Result.class).findViewById(R.id.textName)));
	}

	@Test
	public void shareSendsScoreText() throws InterruptedException {
		Result result = playedQuiz();
		result.findViewById(R.id.btnShareScore).performClick();
		// The share goes through a chooser that wraps the SEND intent.
		Intent chooser = shadowOf(result).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		// The "2 out of 4" comes from the rwsr run in playedQuiz.
		assertEquals("Ada Lovelace scored 2 out of 4 in Text Quiz\nGet Text Quiz " + App.APP_URL, send.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void reviewListsCorrectOptionsAndChoicesMade() throws InterruptedException {
		Result result = playedQuiz();
		result.findViewById(R.id.btnShowAns).performClick();
		AnswerActivity review = next(result, AnswerActivity.class);
		assertEquals("Answer", text(review.findViewById(R.id.header_txt)));
		// There is one row per quiz question, in randomOrderList order.
		assertEquals(4, ((ListView) review.findViewById(R.id.list_correct_ans)).getCount());
		for (int i = 0; i < 4; i++) {
			View row = row(review, R.id.list_correct_ans, i);
			QuestionSet set = QuizActivity.randomOrderList.get(i);
			assertEquals(set.getQuestion(), text(row.findViewById(R.id.list_txt_question)));
			for (QuestionSet.Option option : options(set))
				if (option.isAnswer())
					assertEquals(option.getOption(), text(row.findViewById(R.id.list_txt_correct_ans)));
			// Only row 2, the skipped question, hides the line for the chosen answer.
			assertEquals(i == 2 ? View.GONE : View.VISIBLE, row.findViewById(R.id.list_txt_your_ans).getVisibility());
		}
		// Row 1 shows the wrong option that was chosen there.
		assertEquals(OnNextButtonClick.answerList.get(1).getYourAns(), text(row(review, R.id.list_correct_ans, 1).findViewById(R.id.list_txt_your_ans)));
		review.findViewById(R.id.imgBack).performClick();
		assertTrue(review.isFinishing());
		// The back image finishes only the review and leaves Result open.
		assertFalse(result.isFinishing());
	}
}
