/*
 * Shows a pager of photos on a black background, with a selection bar docked at the bottom, and
 * hands the selection logic to a SelectionPresenter built from the intent's lists and limits. Page
 * changes and taps on the bar go to the presenter, which calls back through the PreviewView
 * methods to update the title, the bar's label and the toolbar button. The activity finishes only
 * through finishWithSelection, which always sets RESULT_OK and carries the selection and a done
 * flag. onCreate must build the presenter before the first setCurrentIndex, because that call is
 * what fills in the labels.
 */
package com.zennonix.image.ugallery.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.picker.callback.PreviewView;
import app.picker.model.Photo;
import app.picker.presenter.SelectionPresenter;
import app.picker.ui.PreviewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen preview of photos, one per page, with a selection toggle. Returns the selection
 * (EXTRA_SELECTED) and whether the user confirmed it with the toolbar button (EXTRA_DONE); back
 * returns the selection without confirming. A tap on the photo hides or shows the bars.
 */
public class ActivityPreviewImage extends ActivityUGalleryBase implements PreviewView {
    public static final String EXTRA_PHOTOS = "preview_photos";
    public static final String EXTRA_SELECTED = "preview_selected";
    public static final String EXTRA_POSITION = "preview_position";
    public static final String EXTRA_SINGLE_CHOICE = "preview_single_choice";
    public static final String EXTRA_MAX_COUNT = "preview_max_count";
    public static final String EXTRA_DONE = "preview_done";

    private ArrayList<Photo> photos;
    private ArrayList<Photo> selected;
    private SelectionPresenter presenter;
    private TextView selectToggle;
    private boolean barsVisible = true;

    /**
     * Starts the preview for a result under requestCode. position may be out of range, because
     * onCreate clamps it to the photo list.
     */
    public static void start(Activity activity, int requestCode, ArrayList<Photo> photos, ArrayList<Photo> selected,
                             int position, boolean singleChoice, int maxCount) {
        Intent intent = new Intent(activity, ActivityPreviewImage.class);
        intent.putExtra(EXTRA_PHOTOS, photos);
        intent.putExtra(EXTRA_SELECTED, selected);
        intent.putExtra(EXTRA_POSITION, position);
        intent.putExtra(EXTRA_SINGLE_CHOICE, singleChoice);
        intent.putExtra(EXTRA_MAX_COUNT, maxCount);
        activity.startActivityForResult(intent, requestCode);
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        photos = (ArrayList<Photo>) intent.getSerializableExtra(EXTRA_PHOTOS);
        selected = (ArrayList<Photo>) intent.getSerializableExtra(EXTRA_SELECTED);
        // A missing extra yields null, so empty lists are put in its place and the later size,
        // isEmpty and presenter calls never see null.
        if (photos == null) {
            photos = new ArrayList<>();
        }
        if (selected == null) {
            selected = new ArrayList<>();
        }
        boolean singleChoice = intent.getBooleanExtra(EXTRA_SINGLE_CHOICE, false);
        // Without the extra, the limit defaults to 9 photos.
        int maxCount = intent.getIntExtra(EXTRA_MAX_COUNT, 9);
        // Clamps the start page into 0..size-1: with 3 photos a position of 5 becomes 2 and -1
        // becomes 0. With no photos, min gives -1 and max lifts it to 0, which the early return
        // below never uses.
        int position = Math.max(0, Math.min(intent.getIntExtra(EXTRA_POSITION, 0), photos.size() - 1));

        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        ViewPager pager = new ViewPager(this);
        root.addView(pager, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        selectToggle = new TextView(this);
        selectToggle.setTextColor(Color.WHITE);
        selectToggle.setTextSize(16);
        selectToggle.setGravity(Gravity.CENTER);
        selectToggle.setBackgroundColor(0x99000000);
        // Converts 12 dp to pixels; at a density of 2.0 this gives 24 px on every side.
        int pad = Math.round(12 * getResources().getDisplayMetrics().density);
        selectToggle.setPadding(pad, pad, pad, pad);
        root.addView(selectToggle, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        setContentView(root);

        // The presenter gets the same selected list object that onBackPressed later returns.
        presenter = new SelectionPresenter(this, selected, photos, singleChoice, maxCount);
        selectToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.toggleCurrent();
            }
        });
        setRightButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On confirm, the presenter is asked for the preview with true, and that value
                // reaches showPreview below as the done flag of the result.
                presenter.showPreview(true);
            }
        });
        pager.setAdapter(new PreviewPagerAdapter(this, photos));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int index) {
                // Keeps the presenter's current index in step with swipes, so a toggle applies to
                // the photo on screen.
                presenter.setCurrentIndex(index);
            }
        });
        // With no photos, the empty state covers the pager and the confirm button stays disabled.
        // setCurrentIndex is never called, so updateSelection never fills in the labels.
        if (photos.isEmpty()) {
            getStateLayout().showEmpty("没有图片");
            setRightButtonEnabled(false);
            return;
        }
        pager.setCurrentItem(position, false);
        // Called directly because ViewPager does not report onPageSelected when the requested page
        // is already current, as with position 0 at start.
        presenter.setCurrentIndex(position);
    }

    /**
     * Called by PreviewPagerAdapter when a photo is tapped: hides the toolbar and the selection
     * bar for an unobstructed view, or shows them again.
     */
    public void onImageClicked() {
        // One flag drives both bars, so the toolbar and the selection bar always show or hide
        // together.
        barsVisible = !barsVisible;
        setToolbarVisible(barsVisible);
        selectToggle.setVisibility(barsVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showPreview(List<Photo> selectedPhotos, boolean withSave) {
        finishWithSelection(selectedPhotos, withSave);
    }

    @Override
    public void updateSelection(String title, int currentPosition, boolean isSelected, int selectPosition, int selectCount) {
        setTitle(title);
        // selectPosition is zero-based, so the first selected photo is labelled 1.
        selectToggle.setText(isSelected ? "✓ 已选择 " + (selectPosition + 1) : "○ 选择");
        // The count is appended in parentheses only when it is above zero; for example, 3
        // selections give the label followed by (3).
        setRightButtonText(selectCount > 0 ? "完成(" + selectCount + ")" : "完成");
        // Re-enabled here because the empty case in onCreate disables it.
        setRightButtonEnabled(true);
    }

    @Override
    public void showMessage(String s) {
        Toast.makeText(this, s, Toast.LENGTH_SHORT).show();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onBackPressed() {
        // Back returns the current selection unconfirmed, still as RESULT_OK.
        finishWithSelection(selected, false);
    }

    private void finishWithSelection(List<Photo> selectedPhotos, boolean done) {
        Intent data = new Intent();
        // Copies into an ArrayList, which is Serializable, so putExtra takes the Serializable
        // overload whatever List type was passed in.
        data.putExtra(EXTRA_SELECTED, new ArrayList<>(selectedPhotos));
        data.putExtra(EXTRA_DONE, done);
        // Confirm and back both return RESULT_OK; the caller tells them apart by EXTRA_DONE.
        setResult(RESULT_OK, data);
        finish();
    }
}
