/*
 * Robolectric tests of the catalogue screens: the home page, the category tabs, search and the
 * details screen with its download, together with the adapters, the grid's bottom spacing and the
 * GlideRectRound cache key. Expected values come from the lists MyApplication holds, such as
 * topList and getFirstPpts, so each check compares a screen with the same data it was built from.
 * Covers, pages and the downloaded file are served by the session's BackendStub, and Glide is torn
 * down after each test so that its loaded images do not carry over. Opened screens are checked
 * through their views and public fields; where a screen opens another, assertStarted reads the
 * intent it started.
 */
package com.lorrafen.format;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lorrafen.format.adapter.FormatAdapter;
import com.lorrafen.format.adapter.FormatHeightAdapter;
import com.lorrafen.format.net.CacheUtils;
import com.lorrafen.format.net.HttpUtils;
import com.lorrafen.format.net.InterfaceManager.LoginNet;
import com.lorrafen.format.net.common.CommonApiService;
import com.lorrafen.format.net.common.dto.ConfirmOrderDto;
import com.lorrafen.format.net.common.dto.PPtDto;
import com.lorrafen.format.net.common.dto.RegisterBeDto;
import com.lorrafen.format.net.common.vo.LoginVO;
import com.lorrafen.format.net.constants.FeatureEnum;
import com.lorrafen.format.net.constants.PayTypeEnum;
import com.lorrafen.format.ui.DetailsActivity;
import com.lorrafen.format.ui.FormatFragment;
import com.lorrafen.format.ui.LoginActivity;
import com.lorrafen.format.ui.MainActivity;
import com.lorrafen.format.ui.SearchActivity;
import com.lorrafen.format.view.GlideRectRound;
import com.xiaomengqi.mobandaquan.R;

import java.io.File;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;


@RunWith(RobolectricTestRunner.class)
public class CatalogueTest {
    /**
     * Source of every expected list in these tests.
     */
    private final MyApplication app = MyApplication.getInstance();
    @Rule
    public final AppSession session = new AppSession();

    @After
    public void tearDown() {
        // Drops Glide's shared instance and its memory cache, so covers loaded in one test cannot
        // satisfy a wait in the next.
        Glide.tearDown();
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        return session.open(type, intent);
    }

    /**
     * getNextStartedActivity takes the intent off the queue, so each call checks the next screen
     * started, in click order. A null title checks only the target class. The tag defaults to -1,
     * so an intent without a tag fails the check.
     */
    private static void assertStarted(Activity from, Class<?> type, String title, int tag) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        if (title != null) {
            assertEquals(title, ((PPtDto) intent.getParcelableExtra("bean")).title);
            assertEquals(tag, intent.getIntExtra("tag", -1));
        }
    }

    private static Bitmap bitmap(ImageView image) {
        // Null while the drawable is not a BitmapDrawable, so callers test for null before reading
        // a size.
        return image.getDrawable() instanceof BitmapDrawable ? ((BitmapDrawable) image.getDrawable()).getBitmap() : null;
    }

    private static double ratio(Bitmap bitmap) {
        // Width over height as a double, for example 0.75 for a 3:4 cover and about 0.714 for a
        // 5:7 one.
        return (double) bitmap.getWidth() / bitmap.getHeight();
    }

    private static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void homePageShowsTheCatalogueLoadsItsCoversAndOpensItsEntries() {
        // Top, featured and recommended lists in this order map one-to-one onto the 8 tv slots
        // followed by the 6 ppt slots.
        List<PPtDto> slots = new ArrayList<>(app.topList());
        slots.addAll(app.featuredList());
        slots.addAll(app.recommendedList());
        int[] titles = {R.id.tv1, R.id.tv2, R.id.tv3, R.id.tv4, R.id.tv5, R.id.tv6, R.id.tv7, R.id.tv8,
                R.id.ppt1, R.id.ppt2, R.id.ppt3, R.id.ppt4, R.id.ppt5, R.id.ppt6};
        int[] images = {R.id.img1, R.id.img2, R.id.img3, R.id.img4, R.id.img5, R.id.img6, R.id.img7, R.id.img8,
                R.id.imgPpt1, R.id.imgPpt2, R.id.imgPpt3, R.id.imgPpt4, R.id.imgPpt5, R.id.imgPpt6};
        // Guards the index mapping: 14 slots must mean 14 list entries.
        assertEquals(titles.length, slots.size());

        // The first start caches the configs (url_prefix); the next one loads the covers from the stand-in.
        MainActivity first = open(MainActivity.class, null);
        Waits.until(() -> !CacheUtils.getImgUrl().isEmpty());
        MainActivity main = open(MainActivity.class, null);
        for (int i = 0; i < titles.length; i++) {
            // Both screens show the titles; only the covers differ between the first start and the
            // second.
            assertEquals(slots.get(i).title, text(first, titles[i]));
            assertEquals(slots.get(i).title, text(main, titles[i]));
            ImageView image = main.findViewById(images[i]);
            // The served cover (3:4; the placeholder is 5:7), kept at its own shape by GlideRectRound
            // where the view's centre crop alone would give the view's size.
            Waits.until(() -> bitmap(image) != null && Math.abs(0.75 - ratio(bitmap(image))) < 0.01);
            // The bitmap's size differs from the view's, which shows the image was not simply
            // cropped to fill the view.
            assertNotEquals(image.getWidth() + "x" + image.getHeight(), bitmap(image).getWidth() + "x" + bitmap(image).getHeight());
        }

        // Each click is checked right away, since assertStarted takes the next started intent:
        // linClick2 opens slot 1 with tag 1, linClick3 slot 2 and clickPpt6 the last slot, 13,
        // both with tag 0.
        main.findViewById(R.id.linClick2).performClick();
        assertStarted(main, DetailsActivity.class, slots.get(1).title, 1);
        main.findViewById(R.id.linClick3).performClick();
        assertStarted(main, DetailsActivity.class, slots.get(2).title, 0);
        main.findViewById(R.id.clickPpt6).performClick();
        assertStarted(main, DetailsActivity.class, slots.get(13).title, 0);
        main.findViewById(R.id.tvAlgin1).performClick();
        assertStarted(main, SearchActivity.class, null, 0);
    }

    @Test
    public void categoryTabsSwitchTheGridAndOpenItems() {
        MainActivity main = open(MainActivity.class, null);
        main.binding.tab2.performClick();
        // The tab's fragment builds its view only after the click, so the test waits for it before
        // reading the page.
        Waits.until(() -> main.fragments.get(1).getView() != null);
        FormatFragment format = (FormatFragment) main.fragments.get(1);
        View page = format.getView();
        RecyclerView grid = page.findViewById(R.id.recyView);
        int[] tabs = {R.id.linTab1, R.id.linTab2, R.id.linTab3};
        int[] texts = {R.id.tvTab1, R.id.tvTab2, R.id.tvTab3};
        int[] lines = {R.id.line1, R.id.line2, R.id.line3};
        List<List<PPtDto>> lists = Arrays.asList(app.getFirstPpts(), app.getSecondPpts(), app.getThirdPpts());
        // Tab order 1, 2, 0, 2 covers moving both forward and back and returning to a tab already
        // shown; the loop ends on tab 2.
        for (int tab : new int[]{1, 2, 0, 2}) {
            page.findViewById(tabs[tab]).performClick();
            Waits.until(() -> grid.getChildCount() > 0);
            // List equality checks that the adapter holds the same entries in the same order.
            assertEquals(lists.get(tab), format.adapter.items);
            assertEquals(lists.get(tab).get(0).title, text(grid.getChildAt(0), R.id.name));
            for (int i = 0; i < 3; i++) {
                // Only the selected tab shows its underline; the others are INVISIBLE, not GONE,
                // and each tab's text colour must match its selected or unselected state.
                assertEquals(i == tab ? View.VISIBLE : View.INVISIBLE, page.findViewById(lines[i]).getVisibility());
                assertEquals(i == tab ? 0xFF003DF6 : 0x99000000, ((TextView) page.findViewById(texts[i])).getCurrentTextColor());
            }
        }

        // The grid still shows the third list from the last tab, so child 1 must open
        // getThirdPpts().get(1) with tag 0.
        grid.getChildAt(1).performClick();
        assertStarted(main, DetailsActivity.class, app.getThirdPpts().get(1).title, 0);
        page.findViewById(R.id.clickSear).performClick();
        assertStarted(main, SearchActivity.class, null, 0);
    }

    @Test
    public void searchShowsEachListsMatchesAndClears() {
        SearchActivity search = open(SearchActivity.class, null);
        EditText keyword = search.findViewById(R.id.tvAlgin1);
        RecyclerView word = search.findViewById(R.id.recyView);
        RecyclerView ppt = search.findViewById(R.id.recyViewPPt);
        RecyclerView contract = search.findViewById(R.id.recyViewHTXY);
        search.findViewById(R.id.searchBtn).performClick();
        // An empty keyword is rejected with a toast.
        assertEquals("请输入关键字", ShadowToast.getTextOfLatestToast());

        // This keyword matches one entry of the first list and one of the second; with no contract
        // match, both the contract list and its heading are hidden.
        keyword.setText("报告");
        search.findViewById(R.id.searchBtn).performClick();
        assertEquals(View.VISIBLE, search.findViewById(R.id.scrollView).getVisibility());
        assertEquals(Collections.singletonList(app.getFirstPpts().get(2)), search.firstResultAdapter.items);
        assertEquals(Collections.singletonList(app.getSecondPpts().get(5)), search.secondResultAdapter.items);
        assertEquals(View.GONE, contract.getVisibility());
        assertEquals(View.GONE, search.findViewById(R.id.tvHTXY).getVisibility());
        // Decoration counts per list: after this search the ppt list has 2 and the contract list
        // 1, and after the next search they become 1 and 2, so repeated searches do not keep
        // adding decorations.
        assertArrayEquals(new int[]{1, 2, 1}, new int[]{word.getItemDecorationCount(),
                ppt.getItemDecorationCount(), contract.getItemDecorationCount()});

        keyword.setText("合同");
        search.findViewById(R.id.searchBtn).performClick();
        // This keyword matches the whole third list, and the word list, now without matches, is
        // hidden.
        assertEquals(app.getThirdPpts(), search.thirdResultAdapter.items);
        assertEquals(View.VISIBLE, contract.getVisibility());
        assertEquals(View.GONE, word.getVisibility());
        assertArrayEquals(new int[]{1, 1, 2}, new int[]{word.getItemDecorationCount(),
                ppt.getItemDecorationCount(), contract.getItemDecorationCount()});

        keyword.setText("没有这个");
        search.findViewById(R.id.searchBtn).performClick();
        // No match shows the empty-state view with its not-found text and hides the results.
        assertEquals("未找到相关模板，请重新输入", text(search, R.id.tvText));
        assertEquals(View.VISIBLE, search.findViewById(R.id.relNotdata).getVisibility());
        assertEquals(View.GONE, search.findViewById(R.id.scrollView).getVisibility());

        search.findViewById(R.id.clear).performClick();
        // Clearing empties the field, restores the hint text and hides the clear button itself.
        assertEquals("", keyword.getText().toString());
        assertEquals("请输入关键词搜索", text(search, R.id.tvText));
        assertEquals(View.GONE, search.findViewById(R.id.clear).getVisibility());
    }

    private DetailsActivity details(PPtDto document, int tag) {
        // Uses the same bean and tag extras that assertStarted checks on the screens' own intents.
        Intent intent = new Intent(app, DetailsActivity.class).putExtra("bean", document).putExtra("tag", tag);
        return open(DetailsActivity.class, intent);
    }

    private static int[] buttons(DetailsActivity details) {
        // Visibility of the member, buy and download buttons, in that order, for comparing with
        // BUY and DOWNLOAD.
        return new int[]{details.binding.memberButton.getVisibility(), details.binding.buyButton.getVisibility(),
                details.binding.downloadButton.getVisibility()};
    }

    private static final int[] BUY = {View.VISIBLE, View.VISIBLE, View.GONE};
    private static final int[] DOWNLOAD = {View.GONE, View.GONE, View.VISIBLE};

    @Test
    public void detailsShowsThePagesAndAMemberDownloadsTheDocument() throws Exception {
        PPtDto document = app.featuredList().get(0);
        // The details screen is opened directly, without the start screen, so the configs the
        // start would load are loaded and awaited here.
        LoginNet.loadConfigs();
        Waits.until(() -> !CacheUtils.getImgUrl().isEmpty());
        // Holds back the first page's file by 1000, so its image arrives after the others.
        session.backend().delayFile(document.pageUrls.get(0), 1000);
        DetailsActivity guest = details(document, 0);
        assertEquals(document.title, text(guest, R.id.titleText));
        // The second page arrives first; the first one, arriving last, still goes in front of it.
        Waits.until(() -> guest.binding.pageContainer.getChildCount() == 2);
        // Each page adds two children, so a count of 2 means exactly one page is in: the second,
        // at index 0.
        View secondPage = guest.binding.pageContainer.getChildAt(0);
        Waits.until(() -> guest.binding.pageContainer.getChildCount() == 2 * document.pageUrls.size());
        // Once all N pages are in there are 2N children, and the first page's two children sit in
        // front of the second page, which has moved to index 2.
        assertSame(secondPage, guest.binding.pageContainer.getChildAt(2));
        assertTrue(guest.binding.pageContainer.getChildAt(0).findViewById(R.id.img) instanceof ImageView);
        // A guest sees the member and buy buttons, and the member button opens the login screen.
        assertArrayEquals(BUY, buttons(guest));
        guest.binding.memberButton.performClick();
        assertStarted(guest, LoginActivity.class, null, 0);

        // A member: registered and logged in on the stand-in, with a paid lifetime membership.
        CommonApiService api = HttpUtils.getInstance().getService(CommonApiService.class);
        assertTrue(api.register(new RegisterBeDto("reader", "secret1")).success());
        LoginNet.login("reader", "secret1");
        Waits.until(CacheUtils::isLogin);
        assertTrue(api.confirmOrder(new ConfirmOrderDto("3", PayTypeEnum.ALIPAY_APP, "", "")).success());
        session.backend().markPaid(session.backend().lastOrderNo());
        // After resetLoginData the test waits until canUse reports the paid feature before opening
        // a new details screen.
        LoginNet.resetLoginData();
        Waits.until(() -> CacheUtils.canUse(FeatureEnum.PPT_MASTERPLATE));

        DetailsActivity member = details(document, 0);
        // The member's details screen shows only the download button.
        assertArrayEquals(DOWNLOAD, buttons(member));
        member.binding.downloadButton.performClick();
        Waits.until(() -> member.getSupportFragmentManager().findFragmentByTag("CircleDialog") != null);
        DialogFragment ask = (DialogFragment) member.getSupportFragmentManager().findFragmentByTag("CircleDialog");
        // The dialog's buttons are found by position: the view's third child holds them, and the
        // second button confirms; a change to the dialog's layout breaks these indexes.
        ViewGroup askButtons = (ViewGroup) ((ViewGroup) ask.getView()).getChildAt(2);
        askButtons.getChildAt(1).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(member).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, request.requestedPermissions);
        // Robolectric does not answer the request by itself, so the permission is granted on the
        // app and the result is delivered by calling onRequestPermissionsResult with the request's
        // own code.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        member.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});

        // The file goes under the app's external files dir as word/<title>.docx, and the toast
        // names its absolute path.
        File saved = new File(member.getExternalFilesDir(null), "word/" + document.title + ".docx");
        Waits.until(() -> ("已保存到：" + saved.getAbsolutePath()).equals(ShadowToast.getTextOfLatestToast()));
        // The saved bytes must equal the file the server serves, read from stubs/files relative to
        // the working directory.
        assertArrayEquals(Files.readAllBytes(new File("stubs/files/" + document.fileUrl).toPath()),
                Files.readAllBytes(saved.toPath()));
    }

    @Test
    public void detailsButtonsFollowTagAndCharging() {
        PPtDto document = app.recommendedList().get(0);
        // Tag 1 shows the download button even with no user logged in.
        assertArrayEquals(DOWNLOAD, buttons(details(document, 1)));
        LoginVO free = new LoginVO();
        // Login data whose only content is the ischarge config set to false; with it, tag 0 also
        // shows the download button.
        free.setConfigs(Collections.singletonMap("ischarge", "false"));
        CacheUtils.setLoginData(free);
        assertArrayEquals(DOWNLOAD, buttons(details(document, 0)));
    }

    @Test
    public void bottomSpaceGoesUnderTheLastRowOnly() {
        // A bare activity just hosts the views; the grid is never attached to a window.
        Activity activity = open(Activity.class, null);
        RecyclerView grid = new RecyclerView(activity);
        GridLayoutManager layout = new GridLayoutManager(activity, 2);
        grid.setLayoutManager(layout);
        grid.addItemDecoration(new FormatFragment.BottomSpaceDecoration(80));
        FormatAdapter adapter = new FormatAdapter();
        grid.setAdapter(adapter);
        // In a 2-column grid: 5 items leave position 4 alone in the last row, 6 items fill it with 4 and 5.
        for (int[] expected : new int[][]{{0, 0, 0, 0, 80}, {0, 0, 0, 0, 80, 80}}) {
            int count = expected.length;
            adapter.setItems(app.getSecondPpts().subList(0, count));
            // Measured and laid out by hand because the grid is not attached; the 10000 height is
            // tall enough to lay out every item, which the child count then checks.
            grid.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.EXACTLY));
            grid.layout(0, 0, 1000, 10000);
            assertEquals(count, grid.getChildCount());
            for (int i = 0; i < count; i++) {
                // The message names count and position, for example "5:4", so a failure shows
                // which case broke.
                assertEquals(count + ":" + i, expected[i], layout.getBottomDecorationHeight(grid.getChildAt(i)));
            }
        }
    }

    @Test
    public void resultListShowsTheItemsSetAfterItIsShown() {
        RecyclerView list = new RecyclerView(open(Activity.class, null));
        list.setLayoutManager(new LinearLayoutManager(list.getContext()));
        FormatHeightAdapter adapter = new FormatHeightAdapter();
        list.setAdapter(adapter);
        // The second setItems replaces the one-item list with the third list on the same adapter,
        // checking that an adapter already shown picks up new items.
        for (List<PPtDto> items : Arrays.asList(app.getFirstPpts().subList(0, 1), app.getThirdPpts())) {
            adapter.setItems(items);
            list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1000, 10000);
            // Every item is laid out and the first title matches, for both lists.
            assertEquals(items.size(), list.getChildCount());
            assertEquals(items.get(0).title, text(list.getChildAt(0), R.id.name));
        }
    }

    @Test
    public void roundedCornersKeyTheDiskCacheByTheirRadius() throws Exception {
        MessageDigest small = MessageDigest.getInstance("SHA-256");
        MessageDigest large = MessageDigest.getInstance("SHA-256");
        // Each transformation writes its key into its own digest; radii 5 and 12 must give
        // different digests, so their images never share a disk-cache entry.
        new GlideRectRound(app, 5).updateDiskCacheKey(small);
        new GlideRectRound(app, 12).updateDiskCacheKey(large);
        assertFalse(Arrays.equals(small.digest(), large.digest()));
    }

    @Test
    public void adaptersBindPptAndOtherItems() {
        ViewGroup parent = new RecyclerView(open(Activity.class, null));
        // Position 0 is a ppt entry from the second list, position 1 a contract from the third.
        PPtDto ppt = app.getSecondPpts().get(0);
        PPtDto contract = app.getThirdPpts().get(0);
        FormatAdapter format = new FormatAdapter();
        format.setItems(Arrays.asList(ppt, contract));
        FormatHeightAdapter height = new FormatHeightAdapter();
        height.setItems(Arrays.asList(ppt, contract));
        for (int i = 0; i < 2; i++) {
            // Both adapters get view type 0, so the layout each item gets comes from binding
            // alone.
            FormatAdapter.FormatItemViewHolder a = format.onCreateViewHolder(parent, 0);
            format.onBindViewHolder(a, i);
            FormatHeightAdapter.FormatHeightItemViewHolder b = height.onCreateViewHolder(parent, 0);
            height.onBindViewHolder(b, i);
            // The expected large image size in dp is 120 by 190 for the ppt item and 86 by 120 for
            // the other, converted with dpToPx before comparing.
            int[] size = i == 0 ? new int[]{120, 190} : new int[]{86, 120};
            int big = i == 0 ? R.mipmap.ppt_big : R.mipmap.word_big;
            int small = i == 0 ? R.mipmap.ppt_smill : R.mipmap.word_smill;
            // Both adapters' holders must match the same sizes, icons and title.
            for (View[] views : new View[][]{{a.bigImage, a.smillImage, a.nameText}, {b.bigImage, b.smillImage, b.nameText}}) {
                assertEquals(MyApplication.dpToPx(size[0]), views[0].getLayoutParams().width);
                assertEquals(MyApplication.dpToPx(size[1]), views[0].getLayoutParams().height);
                assertEquals(big, shadowOf(((ImageView) views[0]).getDrawable()).getCreatedFromResId());
                assertEquals(small, shadowOf(((ImageView) views[1]).getDrawable()).getCreatedFromResId());
                // Both adapters were given the same list, so format.items serves as the expected
                // titles for either one.
                assertEquals(format.items.get(i).title, ((TextView) views[2]).getText().toString());
            }
        }
    }
}
