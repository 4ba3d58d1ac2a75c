package com.miritro.text_quiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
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
import com.miritro.utility.OnCrawlButtonClick;
import com.miritro.utility.QuestionSet;
import com.njanelabs.text_quiz.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

/** The jobs of the app, each started from the launcher as a user would. */
@RunWith(RobolectricTestRunner.class)
public class QuizJobsTest {

	/** Follows the intent that an activity started, as the system would. */
	private static <T extends Activity> T next(Activity from, Class<T> type) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	private static View row(ListView list, int position) {
		return list.getAdapter().getView(position, null, list);
	}

	private static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	private static int logo(View row) {
		return shadowOf(((ImageView) row.findViewById(R.id.imgSubjectLogo)).getDrawable()).getCreatedFromResId();
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Waits for QuestionLoader's background read and its hand-over on the main thread. */
	private static QuizActivity loaded(QuizActivity quiz) throws InterruptedException {
		for (int i = 0; i < 500 && quiz.questionList == null; i++) {
			Thread.sleep(10);
			idle();
		}
		return quiz;
	}

	private static SubSubjectCategotry levels(int subject) {
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		ListView list = main.findViewById(R.id.list_subject);
		list.performItemClick(row(list, subject), subject, 0);
		return next(main, SubSubjectCategotry.class);
	}

	private static QuizActivity startQuiz(SubSubjectCategotry levels, int level, String name) throws InterruptedException {
		ListView list = levels.findViewById(R.id.list_subject);
		list.performItemClick(row(list, level), level, 0);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) shadowOf(dialog).getView()).setText(name);
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		return loaded(next(levels, QuizActivity.class));
	}

	/** Chooses the right ('r') or a wrong ('w') option, or none ('s'), then taps Next. */
	private static void answer(QuizActivity quiz, char how) {
		for (int id : new int[] { R.id.rd_option_1, R.id.rd_option_2, R.id.rd_option_3, R.id.rd_option_4 }) {
			RadioButton option = quiz.findViewById(id);
			if (how != 's' && ((QuestionSet.Option) option.getTag()).isAnswer() == (how == 'r')) {
				option.setChecked(true);
				break;
			}
		}
		quiz.findViewById(R.id.nextButton).performClick();
	}

	/** Maths, Level 1, as "  ada  lovelace": right, wrong, skipped, right. */
	private static Result playedQuiz() throws InterruptedException {
		QuizActivity quiz = startQuiz(levels(0), 0, "  ada  lovelace");
		for (char how : "rwsr".toCharArray())
			answer(quiz, how);
		return next(quiz, Result.class);
	}

	@Test
	public void launcherListsEachSubjectOnceWithLogoAndModuleCount() {
		ListView list = Robolectric.setupActivity(MainActivity.class).findViewById(R.id.list_subject);
		String[] names = { "Maths", "Physics", "Chemistry", "G.K.", "Biology" };
		String[] counts = { "5 Module", "5 Module", "3 Module", "5 Module", "2 Module" };
		int[] logos = { R.drawable.icon_maths, R.drawable.icon_physics, R.drawable.icon_chemistry, R.drawable.geology, R.drawable.icon_biology };
		assertEquals(5, list.getAdapter().getCount());
		for (int i = 0; i < 5; i++) {
			View row = row(list, i);
			assertEquals(names[i], text(row, R.id.subjectNameTextView));
			assertEquals(counts[i], text(row, R.id.noOfQuestionTextView));
			assertEquals(logos[i], logo(row));
		}
	}

	@Test
	public void subjectOpensItsLevels() {
		ListView list = levels(0).findViewById(R.id.list_subject);
		assertEquals(5, list.getAdapter().getCount());
		for (int i = 0; i < 5; i++) {
			View row = row(list, i);
			assertEquals("Level " + (i + 1), text(row, R.id.subjectNameTextView));
			assertEquals(R.drawable.icon_maths, logo(row));
			assertEquals(View.GONE, row.findViewById(R.id.noOfQuestionTextView).getVisibility());
		}
	}

	@Test
	public void levelAsksNameAndShowsFirstQuestion() throws InterruptedException {
		QuizActivity quiz = startQuiz(levels(1), 2, "ada");
		assertEquals("ada", SubSubjectCategotry.userName);
		assertEquals("phy_level3.xml", quiz.getIntent().getStringExtra("filename"));
		assertEquals("1/4", text(quiz.getWindow().getDecorView(), R.id.score));
		assertEquals("2m:0s", text(quiz.getWindow().getDecorView(), R.id.time));
		assertEquals(QuizActivity.randomOrderList.get(0).getQuestion(), text(quiz.getWindow().getDecorView(), R.id.txt_question));
		assertEquals(QuizActivity.randomOrderList.get(0).getOption_four().getOption(), text(quiz.getWindow().getDecorView(), R.id.rd_option_4));
	}

	@Test
	public void everyCatalogueFileLoadsWithOneAnswerPerQuestion() throws InterruptedException {
		for (SubjectPojo paper : new SubjectCategory().populateSubjects()) {
			Intent intent = new Intent().putExtra("filename", paper.getXmlFileName());
			QuizActivity quiz = loaded(Robolectric.buildActivity(QuizActivity.class, intent).setup().get());
			assertTrue(paper.getXmlFileName(), quiz.questionList.size() >= App.QUESTION_LIMIT);
			for (QuestionSet set : quiz.questionList) {
				int answers = 0;
				for (QuestionSet.Option option : new QuestionSet.Option[] { set.getOption_one(), set.getOption_two(), set.getOption_three(), set.getOption_four() }) {
					assertFalse(set.getQuestion(), option.getOption().isEmpty());
					answers += option.isAnswer() ? 1 : 0;
				}
				assertEquals(set.getQuestion(), 1, answers);
			}
		}
	}

	@Test
	public void nextRecordsAnswersAndFinishesWithOneResult() throws InterruptedException {
		QuizActivity quiz = startQuiz(levels(0), 0, "ada");
		answer(quiz, 'r');
		assertEquals("2/4", text(quiz.getWindow().getDecorView(), R.id.score));
		assertEquals(-1, quiz.rd_option_grp.getCheckedRadioButtonId());
		answer(quiz, 'w');
		answer(quiz, 's');
		answer(quiz, 'r');
		AnswerList right = OnCrawlButtonClick.answerList.get(0), wrong = OnCrawlButtonClick.answerList.get(1);
		assertTrue(right.isCorrect() && !right.isSkipped() && right.getRadioBtnId() > 0);
		assertEquals(QuizActivity.randomOrderList.get(right.getIndex()).getQuestion(), QuizActivity.randomOrderList.get(0).getQuestion());
		assertTrue(!wrong.isCorrect() && !wrong.isSkipped() && !wrong.getYourAns().isEmpty());
		assertTrue(OnCrawlButtonClick.answerList.get(2).isSkipped());
		assertTrue(OnCrawlButtonClick.answerList.get(3).isCorrect());
		assertTrue(quiz.isFinishing());
		next(quiz, Result.class);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(3));
		assertNull(shadowOf(quiz).getNextStartedActivity());
	}

	@Test
	public void timerCountsDownStopsOnBackAndRestartsFull() throws InterruptedException {
		SubSubjectCategotry levels = levels(4);
		QuizActivity first = startQuiz(levels, 0, "ada");
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals("1m:59s", text(first.getWindow().getDecorView(), R.id.time));
		first.onBackPressed();
		assertTrue(first.isFinishing());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(3));
		assertNull(shadowOf(first).getNextStartedActivity());

		QuizActivity second = startQuiz(levels, 1, "ada");
		assertEquals("2m:0s", text(second.getWindow().getDecorView(), R.id.time));
		answer(second, 'r');
		// Each tick runs a little late under Robolectric's frame clock, so the full time is about 122 s.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(3));
		next(second, Result.class);
		assertTrue(second.isFinishing());
		assertTrue(OnCrawlButtonClick.answerList.get(0).isCorrect());
		for (int i = 1; i < App.QUESTION_LIMIT; i++)
			assertTrue(OnCrawlButtonClick.answerList.get(i).isSkipped());
	}

	@Test
	public void timeShowsHoursMinutesAndSeconds() throws InterruptedException {
		assertEquals("[1, 2, 5]", java.util.Arrays.toString(new QuizActivity().splitToComponentTimes(3725)));
		long full = App.TIME_COUNT_DOWN;
		try {
			App.TIME_COUNT_DOWN = 3725;
			assertEquals("1h:2m:5s", text(startQuiz(levels(0), 0, "ada").getWindow().getDecorView(), R.id.time));
			App.TIME_COUNT_DOWN = 45;
			assertEquals("45s", text(startQuiz(levels(0), 0, "ada").getWindow().getDecorView(), R.id.time));
		} finally {
			App.TIME_COUNT_DOWN = full;
		}
	}

	@Test
	public void resultShowsHeaderNameAndScore() throws InterruptedException {
		View screen = playedQuiz().getWindow().getDecorView();
		assertEquals("Score", text(screen, R.id.header_txt));
		assertEquals("Ada Lovelace", text(screen, R.id.textName));
		assertEquals("2/4", text(screen, R.id.textscore));
	}

	@Test
	public void nameRuleUpperCasesOnlyFirstLetters() {
		SubSubjectCategotry.userName = "o'neil mcDONALD ";
		View screen = Robolectric.setupActivity(Result.class).getWindow().getDecorView();
		assertEquals("O'neil McDONALD", text(screen, R.id.textName));
	}

	@Test
	public void shareSendsScoreText() throws InterruptedException {
		Result result = playedQuiz();
		result.findViewById(R.id.btnShareScore).performClick();
		Intent chooser = shadowOf(result).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		assertEquals("Ada Lovelace scored 2 out of 4 in Text Quiz\nGet Text Quiz " + App.APP_URL, send.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void reviewListsCorrectOptionsAndWrongChoice() throws InterruptedException {
		Result result = playedQuiz();
		result.findViewById(R.id.btnShowAns).performClick();
		AnswerActivity review = next(result, AnswerActivity.class);
		assertEquals("Answer", text(review.getWindow().getDecorView(), R.id.header_txt));
		ListView list = review.findViewById(R.id.list_correct_ans);
		assertEquals(4, list.getAdapter().getCount());
		for (int i = 0; i < 4; i++) {
			View row = row(list, i);
			QuestionSet set = QuizActivity.randomOrderList.get(i);
			assertEquals(set.getQuestion(), text(row, R.id.list_txt_question));
			assertTrue(((QuestionSet.Option) findOption(set, text(row, R.id.list_txt_correct_ans))).isAnswer());
			View chosen = row.findViewById(R.id.list_txt_your_ans);
			assertEquals(i == 1 ? View.VISIBLE : View.GONE, chosen.getVisibility());
			if (i == 1)
				assertEquals(OnCrawlButtonClick.answerList.get(1).getYourAns(), text(row, R.id.list_txt_your_ans));
		}
		review.findViewById(R.id.imgBack).performClick();
		assertTrue(review.isFinishing());
		assertFalse(result.isFinishing());
	}

	private static QuestionSet.Option findOption(QuestionSet set, String text) {
		for (QuestionSet.Option option : new QuestionSet.Option[] { set.getOption_one(), set.getOption_two(), set.getOption_three(), set.getOption_four() })
			if (option.getOption().equals(text))
				return option;
		return null;
	}
}
