/*
 * Runs the app's screens under Robolectric against the database that Activity_Main copies from its
 * assets. The tests cover the menu rows, the quote and favorites lists, bookmarking, back
 * navigation, store links and the proverb search. Screens are chained the way the app chains them:
 * click a row, take the Intent it started, then build the next activity from that Intent. Expected
 * counts and texts rely on the bundled data: three quotes, four proverbs and no bookmarks.
 */
package ixmerex.app.hayyootaa.oromo_Apps.Afaan_oromoo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.anyString;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

	private Activity_Main main;

	@Before
	public void startMain() {
		appInfo.db = null; // each test has its own files dir
		// setup() runs create, start and resume, so the copy and the menu are done before each
		// test body runs.
		main = Robolectric.buildActivity(Activity_Main.class).setup().get();
	}

	private static <T extends Activity> T start(Class<T> pClass, Intent pIntent) {
		// Because setup() includes onResume, Activity_Category12 has already run loadData when
		// this returns.
		return Robolectric.buildActivity(pClass, pIntent).setup().get();
	}

	/** Clicks a row of the screen's lstList and returns the Intent that the click started. */
	private static Intent click(Activity pActivity, int pRow) {
		ListView list = pActivity.findViewById(R.id.lstList);
		// The view passed is null and the id is 0; the listeners shown use only the position.
		list.performItemClick(null, pRow, 0);
		// Gives null when the click started no activity.
		return shadowOf(pActivity).getNextStartedActivity();
	}

	private static View row(Activity pActivity, int pRow) {
		ListView list = pActivity.findViewById(R.id.lstList);
		// A null convertView forces a fresh row, so any position can be read even if it is off
		// screen.
		return list.getAdapter().getView(pRow, null, list);
	}

	private static String text(View pRow, int pId) {
		return ((TextView) pRow.findViewById(pId)).getText().toString();
	}

	private static int count(Activity pActivity) {
		return ((ListView) pActivity.findViewById(R.id.lstList)).getAdapter().getCount();
	}

	private static int imageResource(ImageView pImage) {
		// Compares icons by the resource id their drawable was loaded from.
		return shadowOf(pImage.getDrawable()).getCreatedFromResId();
	}

	private static void assertBannerHidden(Activity pActivity) {
		View banner = ((ViewGroup) pActivity.findViewById(R.id.adViewContainerMain)).getChildAt(0);
		assertTrue(banner instanceof AdView);
		assertEquals(View.GONE, banner.getVisibility());
	}

	private Activity_Category12 openQuotes() {
		return start(Activity_Category12.class, click(main, 0));
	}

	@Test
	public void startCopiesDatabaseMakesFolderAndListsMenu() {
		// A length above zero shows that the copy wrote data and did not just create the file.
		assertTrue(new File(main.getFilesDir(), "EnglishIdioms_20160201.db").length() > 0);
		assertTrue(new File(Environment.getExternalStorageDirectory(), appInfo.EXTERNAL_PATH).isDirectory());
		assertEquals(4, count(main));
		String[] texts = { "Jechoota Hayyoota Oromoo", "Favorite", "Rate me 5 star if you like this App", "More Free Apps" };
		int[] icons = { R.drawable.dictionarys1, R.drawable.idiomfavorite, R.drawable.rate, R.drawable.freeapps };
		for (int i = 0; i < 4; i++) {
			assertEquals(texts[i], text(row(main, i), R.id.toptext));
			assertEquals(icons[i], imageResource(row(main, i).findViewById(R.id.icon)));
		}
		assertEquals("A list of Your Favorite Qoutes.", text(row(main, 1), R.id.bottomtext));
	}

	/** Its assets give 100 bytes and then fail, as a copy cut short by a full storage. */
	public static class CopyFailsMidway extends Application {
		@Override
		public AssetManager getAssets() {
			AssetManager assets = mock(AssetManager.class);
			try {
				// The same stream is returned for every open call, so a second open gets an
				// exhausted stream that throws on its first read.
				when(assets.open(anyString())).thenReturn(new InputStream() {
					private int mRead;
					@Override
					public int read() throws IOException {
						// The post-increment gives 100 successful reads, for counts 0 to 99; the
						// read at count 100 throws.
						if (mRead++ < 100) return 0;
						throw new IOException("No space left on device");
					}
				});
			} catch (IOException e) {
				throw new AssertionError(e);
			}
			return assets;
		}
	}

	@Test
	@Config(application = CopyFailsMidway.class)
	public void failedCopyLeavesNoPartFileSoTheNextStartCopiesAgain() {
		// A partial file left behind by the failed copy would make this fail.
		assertFalse(new File(main.getFilesDir(), "EnglishIdioms_20160201.db").exists());
	}

	@Test
	public void restartKeepsTheCopiedDatabase() {
		appInfo.connectData(main);
		appInfo.db.bookmark(1, true);
		// A second start must not overwrite the copy that already holds the bookmark.
		Robolectric.buildActivity(Activity_Main.class).setup();
		// Clearing the static connection forces a reopen from disk, so the count reflects what was
		// saved to the file.
		appInfo.db = null;
		appInfo.connectData(main);
		assertEquals(1, appInfo.db.getIdioms_Favorite().size());
	}

	@Test
	public void adsFailQuietlyAndNeverHoldTheMenu() {
		// AdView reports failure during loadAd, so the banner is already GONE when setup returns.
		assertBannerHidden(main);
		// the interstitial never loads, so the click opens the menu at once
		assertEquals(Activity_Category12.class.getName(), click(main, 0).getComponent().getClassName());
	}

	@Test
	public void quotesRowListsEveryQuote() {
		Intent intent = click(main, 0);
		// 888889 is the value that makes loadData list every quote.
		assertEquals(888889, intent.getIntExtra("CatID", 0));
		Activity_Category12 quotes = start(Activity_Category12.class, intent);
		assertEquals("Jechoota Hayyoota Oromoo", ((TextView) quotes.findViewById(R.id.txtTitle)).getText().toString());
		assertEquals(3, count(quotes));
		assertEquals("Tokkummaan humna.", text(row(quotes, 1), R.id.toptext));
		assertBannerHidden(quotes);
	}

	@Test
	public void favoritesRowIsEmptyWithNoBookmark() {
		Intent intent = click(main, 1);
		assertEquals(888888, intent.getIntExtra("CatID", 0));
		// A fresh copy holds no bookmarks, so the 888888 list is empty.
		assertEquals(0, count(start(Activity_Category12.class, intent)));
	}

	@Test
	public void quoteOpensItsDetail() {
		Intent intent = click(openQuotes(), 1);
		assertEquals("Tokkummaan humna.", intent.getStringExtra("Idiom"));
		assertEquals("0", intent.getStringExtra("Favorite"));
		// Row 1 carries _id 2 because getIdioms_All orders by _id.
		assertEquals(2, intent.getIntExtra("iID", 0));
		assertEquals(888889, intent.getIntExtra("KeyBack_CatID", 0));
		assertEquals("Jechoota Hayyoota Oromoo", intent.getStringExtra("KeyBack_CatName"));
		assertEquals("0", intent.getStringExtra("KeyBack_MenuID"));
		Activity_Detail_Text detail = start(Activity_Detail_Text.class, intent);
		assertEquals("Tokkummaan humna.", ((TextView) detail.findViewById(R.id.txtTitle)).getText().toString());
		// The infavorite icon matches the "0" bookmark passed in the Favorite extra.
		assertEquals(R.drawable.infavorite, imageResource(detail.findViewById(R.id.imgFavorite)));
		assertEquals(1, count(detail));
		assertEquals("Unity is strength.\n\nUmmanni tokko ta'e ni injifata.", text(row(detail, 0), R.id.bottomtext));
		assertBannerHidden(detail);
	}

	@Test
	public void favoriteButtonFlipsTheBookmark() {
		Activity_Category12 quotes = openQuotes();
		// Row 2 is the quote "Hojiin nama guddisa.", which the favorites list then shows.
		ImageView button = start(Activity_Detail_Text.class, click(quotes, 2)).findViewById(R.id.imgFavorite);
		button.performClick();
		assertEquals("1", button.getTag());
		assertEquals(R.drawable.favorite, imageResource(button));

		// A new favorites screen queries again, so a count of 1 proves the click wrote the
		// bookmark to the database.
		Activity_Category12 favorites = start(Activity_Category12.class, click(main, 1));
		assertEquals(1, count(favorites));
		Intent intent = click(favorites, 0);
		assertEquals("Hojiin nama guddisa.", intent.getStringExtra("Idiom"));
		assertEquals("1", intent.getStringExtra("Favorite"));
		button = start(Activity_Detail_Text.class, intent).findViewById(R.id.imgFavorite);
		assertEquals(R.drawable.favorite, imageResource(button));

		button.performClick();
		assertEquals("0", button.getTag());
		assertEquals(R.drawable.infavorite, imageResource(button));
		// The second click clears the bookmark, so the favorites list is empty again.
		assertEquals(0, count(start(Activity_Category12.class, click(main, 1))));
	}

	@Test
	public void backButtonReopensTheList() {
		Activity_Detail_Text detail = start(Activity_Detail_Text.class, click(openQuotes(), 0));
		detail.returnMain_Click(null);
		Intent intent = shadowOf(detail).getNextStartedActivity();
		assertEquals(888889, intent.getIntExtra("CatID", 0));
		// The "0" comes back from the KeyBack_MenuID extra that showDetail sent.
		assertEquals("0", intent.getStringExtra("MenuID"));
		Activity_Category12 quotes = start(Activity_Category12.class, intent);
		assertEquals("Jechoota Hayyoota Oromoo", ((TextView) quotes.findViewById(R.id.txtTitle)).getText().toString());
		assertEquals(3, count(quotes));
	}

	@Test
	public void rateRowOpensTheStorePage() {
		Intent intent = click(main, 2);
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("market://details?id=ixmerex.app.hayyootaa.oromo_Apps.Afaan_oromoo", intent.getDataString());
	}

	@Test
	public void moreAppsRowSearchesThePublisher() {
		Intent intent = click(main, 3);
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("market://search?q=pub:Example+Apps+Studio", intent.getDataString());
	}

	@Test
	public void proverbsFilterAsTheSearchChanges() {
		Activity_Proverbs proverbs = start(Activity_Proverbs.class, new Intent(main, Activity_Proverbs.class).putExtra("MenuName", "Mammaaksa"));
		assertEquals("Mammaaksa", ((TextView) proverbs.findViewById(R.id.txtTitle)).getText().toString());
		assertEquals(4, count(proverbs));
		assertEquals("Meanings:\nTruth grows thin but never breaks.", text(row(proverbs, 1), R.id.bottomtext));
		EditText search = proverbs.findViewById(R.id.txtSearch);
		// The filter ignores case, since "HARKI" matches "Harki harka dhiqa."
		search.setText("HARKI");
		assertEquals(1, count(proverbs));
		assertEquals("Harki harka dhiqa.", text(row(proverbs, 0), R.id.toptext));
		// Blank text counts as no search and brings back all four proverbs.
		search.setText("  ");
		assertEquals(4, count(proverbs));
		search.setText("qal'a");
		// clear_click empties the field and restores the full list in one step.
		proverbs.clear_click(null);
		assertEquals("", search.getText().toString());
		assertEquals(4, count(proverbs));
		assertBannerHidden(proverbs);
	}
}
