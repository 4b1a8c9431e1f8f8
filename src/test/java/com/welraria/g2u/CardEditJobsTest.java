package com.welraria.g2u;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alnorio.adapters.AbstractRecyclerAdapter;
import com.cundong.recyclerview.HeaderAndFooterRecyclerViewAdapter;
import com.liulishuo.filedownloader.services.FileDownloadService;
import com.welraria.g2u.helper.FaceEditHelper;
import com.welraria.g2u.model.CardDataBean;
import com.welraria.g2u.model.card.CardInfoModel;
import com.welraria.g2u.model.card.CardObjectModel;
import com.welraria.g2u.ui.activity.CardCategoryActivity;
import com.welraria.g2u.ui.activity.DraftBoxActivity;
import com.welraria.g2u.ui.activity.edit.FaceEditActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J10-J12: edit a card from a template, keep it as a draft, export and share it. */
public class CardEditJobsTest extends AppTestBase {

    /** The host runs no services: FileDownloader's download service is created here and handed to its binding. */
    @Before
    public void bindDownloadService() {
        Application app = RuntimeEnvironment.getApplication();
        FileDownloadService service = Robolectric.buildService(FileDownloadService.SeparateProcessService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, FileDownloadService.SeparateProcessService.class), service.onBind(new Intent()));
    }

    /** Taps a card in a category's template list; the list hands it to JumpTypeManager.preToFaceEdit. */
    static FaceEditActivity openEditor(String category, String title) {
        Activity categories = start(CardCategoryActivity.class, new Intent(RuntimeEnvironment.getApplication(), CardCategoryActivity.class));
        View root = categories.getWindow().getDecorView();
        assertTrue(waitFor(() -> listFilled(root)));
        RecyclerView grid = findShown(root, RecyclerView.class);
        for (int i = 0; findText(root, category) == null && i < grid.getAdapter().getItemCount(); i++) {
            grid.scrollToPosition(i);
            idleBriefly();
        }
        TemplateJobsTest.itemOf(findText(root, category)).performClick();
        Activity timeline = startNext(categories);
        assertTrue("cards listed", waitFor(() -> listFilled(timeline.getWindow().getDecorView())));
        RecyclerView list = findShown(timeline.getWindow().getDecorView(), RecyclerView.class);
        HeaderAndFooterRecyclerViewAdapter wrapper = (HeaderAndFooterRecyclerViewAdapter) list.getAdapter();
        AbstractRecyclerAdapter<?, ?> adapter = (AbstractRecyclerAdapter<?, ?>) wrapper.getInnerAdapter();
        int at = 0;
        while (!title.equals(((CardDataBean) adapter.getItem(at)).getTitle())) at++;
        list.scrollToPosition(at + wrapper.getHeaderViewsCount());
        idleBriefly();
        list.findViewHolderForAdapterPosition(at + wrapper.getHeaderViewsCount()).itemView.performClick();
        return loaded((FaceEditActivity) startNext(timeline));
    }

    static FaceEditActivity loaded(FaceEditActivity editor) {
        View loading = editor.findViewById(R.id.metarial_state_rl);
        assertTrue("template loaded", waitTicking(() -> loading.getVisibility() == View.GONE && editor.getCardInfo() != null));
        return editor;
    }

    static List<String> texts(CardInfoModel card) {
        List<String> out = new ArrayList<>();
        for (CardObjectModel layer : card.getListArray()) if (layer.getString() != null) out.add(layer.getString());
        return out;
    }

    @Test
    public void editsCardFromTemplate() {
        login("2015551001");
        FaceEditActivity editor = openEditor("Festivals", "Moon Festival");
        print(editor);
        List<String> texts = texts(editor.getCardInfo());
        assertTrue("template text from info.json: " + texts, texts.contains("Moon Festival"));
        assertTrue("fortune text from the stand-in: " + texts, texts.contains("The moon is full and so is your heart.")
                || texts.contains("Reunion and joy are close at hand."));
    }

    @Test
    public void savesReopensAndDeletesDraft() {
        login("2015551101");
        FaceEditActivity editor = openEditor("Birthday", "Birthday Cake");
        editor.findViewById(R.id.tv_draft_box_btn).performClick();
        FaceEditHelper drafts = new FaceEditHelper(editor);
        assertTrue("draft stored", waitTicking(() -> drafts.queryCount() > 0));

        DraftBoxActivity box = start(DraftBoxActivity.class, new Intent(RuntimeEnvironment.getApplication(), DraftBoxActivity.class));
        assertTrue("draft listed", waitTicking(() -> listFilled(box.getWindow().getDecorView())));
        print(box);
        RecyclerView list = findShown(box.getWindow().getDecorView(), RecyclerView.class);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        FaceEditActivity reopened = loaded((FaceEditActivity) startNext(box));
        CardInfoModel card = reopened.getCardInfo();
        assertEquals(texts(editor.getCardInfo()), texts(card));
        for (CardObjectModel layer : card.getListArray()) assertFalse("keyframes kept", layer.getModelArray().isEmpty());

        box.findViewById(R.id.tv_toolbar_manager).performClick();
        box.findViewById(R.id.tv_toolbar_select_all).performClick();
        box.findViewById(R.id.tv_action_delete).performClick();
        assertTrue("draft deleted", waitTicking(() -> drafts.queryCount() == 0));
    }

    /**
     * J12 as far as the host goes: the share button opens the share panel and starts the export.
     * The host has no audio decoder (MediaPlayer is given the music's length here) and no AVC
     * encoder, so the video is not written and nothing reaches the upload.
     */
    @Test
    public void shareOpensPanelAndStartsExport() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        login("2015551201");
        FaceEditActivity editor = openEditor("Birthday", "Birthday Cake");
        editor.findViewById(R.id.share_btn_iv).performClick();
        assertTrue("share panel with targets", waitTicking(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing() && findText(d.getWindow().getDecorView(), "WeChat") != null) return true;
            return false;
        }));
        assertTrue("export started", waitTicking(() -> findText(editor.getWindow().getDecorView(), editor.getString(R.string.loading_save)) != null));
    }
}
