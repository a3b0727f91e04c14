/*
 * Lets the user write a comment on a topic, attach up to nine photos shown in a grid, and publish
 * it. The images list starts with a single add-button entry, and each chosen photo is inserted
 * just before the last entry, while deletions arrive as EventBus events. Publishing sends the text
 * straight away, or first uploads every photo path. onValueSet then collects the upload responses,
 * appends one img tag per image to content once the expected count is reached, and submits. The
 * comment/create response goes back to the caller through setResult before the activity finishes.
 */
package com.norrevex.android.course.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;

import butterknife.BindView;

import com.flipboard.bottomsheet.BottomSheetLayout;
import com.norrevex.android.R;
import com.norrevex.android.api.model.response.ImageData;
import com.norrevex.android.api.model.response.ImageUrlData;
import com.norrevex.android.lib.widget.NoScrollGridView;
import com.norrevex.android.model.CommentImage;
import com.norrevex.android.model.GeneratedImageFile;
import com.norrevex.android.model.Topic;
import com.norrevex.android.model.TopicComment;
import com.norrevex.android.model.TopicCommentItem;
import com.norrevex.android.ui.base.BasePhotoActivity;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.api.widget.Widget;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AlbumPickAction;
import unnamed.AlbumPickCallback;
import unnamed.ApiManager;
import unnamed.CompressTask;
import unnamed.ImageCompressor;
import unnamed.ImageUploadCallback;
import unnamed.PhotoGridAdapter;
import unnamed.ToastUtils;
import unnamed.CommonUtils;

public class PublishCommentActivity extends BasePhotoActivity implements AdapterView.OnItemClickListener {
    /**
     * The first entry added is the add button, so images.size() - 1 is the number of photos, and a
     * size of 1 means no photos are attached.
     */
    public List<CommentImage> images = new ArrayList<>();
    /**
     * Filled by "upload/file" responses and compared against the photo count, so it must start
     * empty for each publish attempt.
     */
    public List<String> uploadedUrls = new ArrayList<>();
    public PhotoGridAdapter adapter;
    public Topic topic;
    public String content;
    /**
     * One entry per image passed to onImageChosen, in that order, paired by index with
     * uploadedImages to get each image's width and height.
     */
    public List<GeneratedImageFile> generatedFiles = new ArrayList<>();
    /**
     * Filled by "/cdn/uploadimage" responses; tags are built once its size equals
     * generatedFiles.size().
     */
    public List<ImageData> uploadedImages = new ArrayList<>();

    @BindView(R.id.root_sheet)
    public BottomSheetLayout mBottomSheet;

    @BindView(R.id.edit)
    public EditText mEdit;

    @BindView(R.id.grid)
    public NoScrollGridView mGridView;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // submitComment reads several fields of topic, so the starting intent must carry a Topic
        // under "topic".
        topic = (Topic) getIntent().getSerializableExtra("topic");
        setContentLayout(R.layout.activity_publish_comment);
        setToolbarTitle(R.string.title_publish_comment);
        // Placeholder entry that only sets addButtonResId; the grid shows it as the add button and
        // uploadPhotos skips it because it has no photoPath.
        CommentImage commentImage = new CommentImage();
        commentImage.addButtonResId = R.drawable.ic_add_button_res_id;
        images.add(commentImage);
        adapter = new PhotoGridAdapter(this, images);
        mGridView.setAdapter(adapter);
        mGridView.setOnItemClickListener(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_publish_comment, menu);
        return true;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        CommentImage commentImage = adapter.getItem(i);
        if (commentImage.isAddButton()) {
            // The add button takes one grid cell, so at most 9 photos can be picked
            if (adapter.getCount() - 1 == 9) {
                ToastUtils.showToast(R.string.publish_comment_activity_toast_publish_comment);
                return;
            }
            // The limit keeps the total at nine: with 3 photos plus the button, getCount() is 4,
            // so 10 - 4 = 6 more can be picked. The picked result goes to AlbumPickCallback and a
            // cancel to AlbumPickAction, both holding this activity.
            Album.image(this)
                    .multipleChoice()
                    .camera(true)
                    .selectCount(10 - adapter.getCount())
                    .columnCount(3)
                    .widget(
                            Widget.newLightBuilder(this)
                                    .title(R.string.album_title_publish_comment)
                                    .statusBarColor(getResources().getColor(R.color.publish_comment_status_bar_color))
                                    .toolBarColor(getResources().getColor(R.color.publish_comment_tool_bar_color))
                                    .build()
                    )
                    .onResult(new AlbumPickCallback(this))
                    .onCancel(new AlbumPickAction(this))
                    .start();
        }
    }

    /**
     * Delivered on the main thread, which the grid update needs; it only arrives because
     * isEventBusEnabled returns true.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onItemDeletePhoto(PhotoGridAdapter.ItemDeleteEvent event) {
        images.remove(event.item);
        adapter.notifyDataSetChanged();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.action_publish) {
            content = mEdit.getText().toString().trim();
            boolean contentEmpty = CommonUtils.isEmpty(content);
            // With no text and no photos, a toast is shown. Any photo routes through uploadPhotos
            // whether or not there is text, and only plain text goes straight to submitComment.
            if (contentEmpty && images.size() == 1) {
                ToastUtils.showToast(R.string.toast_publish_comment);
            } else if (images.size() > 1) {
                uploadPhotos();
            } else {
                submitComment();
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public final void submitComment() {
        // content is the trimmed text plus any img tags appended in onValueSet, so for photo
        // comments this must run only after all uploads have answered.
        apiRequest(ApiManager.getInstance().publishComment(topic.authorUserId, getMTUserId(), topic.communityId, topic.id, content, 1, 0));
    }

    public final void uploadPhotos() {
        // Cleared here because onValueSet submits as soon as this list reaches the photo count,
        // and URLs left from an earlier attempt would trigger it too soon.
        uploadedUrls.clear();
        for (CommentImage commentImage : images) {
            if (CommonUtils.isEmpty(commentImage.photoPath)) {
                continue;
            }
            // Each upload answers separately through onValueSet, so URLs are appended in response
            // order, not necessarily grid order.
            apiRequest(ApiManager.getInstance().uploadFile(commentImage.photoPath));
        }
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void onValueSet(String url, Object data) {
        if (url.equals("/cdn/uploadimage")) {
            ImageData imageData = (ImageData) data;
            uploadedImages.add(imageData);
            // Fires once, when the last expected response lands. The i-th ImageData is then joined
            // with the i-th GeneratedImageFile for its width, height and ratio attributes.
            if (uploadedImages.size() == generatedFiles.size()) {
                for (int i = 0; i < uploadedImages.size(); i++) {
                    ImageData imgData = uploadedImages.get(i);
                    GeneratedImageFile imageFile = generatedFiles.get(i);
                    content += "<img src='http://cdn.images.example/" + imgData.xt_one_img_src + "' width='" + imageFile.width + "' height='" + imageFile.height + "' ratio='" + imageFile.width / imageFile.height + "'/>";
                }
                submitComment();
            }
        } else if (url.equals("upload/file")) {
            ImageUrlData result = (ImageUrlData) data;
            uploadedUrls.add(result.imageUrl);
            // The threshold is the photo count. With 2 photos, images holds 3 entries, so the
            // comment is submitted when the second URL arrives.
            if (uploadedUrls.size() == images.size() - 1) {
                for (int i = 0; i < uploadedUrls.size(); i++) {
                    String imgUrl = uploadedUrls.get(i);
                    content += "<img src='" + imgUrl + "'></img>";
                }
                submitComment();
            }
        } else if (url.equals("comment/create")) {
            // The created comment is wrapped in a TopicCommentItem and returned under
            // "topic_comment_item" with RESULT_OK.
            TopicComment comment = (TopicComment) data;
            TopicCommentItem item = new TopicCommentItem();
            item.comment = comment;
            Intent intent = new Intent();
            intent.putExtra("topic_comment_item", item);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void onImageChosen(GeneratedImageFile imageFile) {
        CommentImage commentImage = new CommentImage();
        commentImage.photoPath = imageFile.path;
        // Insert before the trailing add button
        images.add(images.size() - 1, commentImage);
        adapter.notifyDataSetChanged();
        // Recorded alongside the grid entry so its dimensions can be matched by index later in
        // onValueSet.
        generatedFiles.add(imageFile);
    }

    /**
     * Static bridges that give code holding only an activity reference access to uploadAlbumFiles,
     * the adapter and the images list.
     */
    public static void startUpload(PublishCommentActivity activity, ArrayList<AlbumFile> albumFiles) {
        activity.uploadAlbumFiles(albumFiles);
    }

    public static PhotoGridAdapter getAdapter(PublishCommentActivity activity) {
        return activity.adapter;
    }

    public static List<CommentImage> getImages(PublishCommentActivity activity) {
        return activity.images;
    }

    public final void uploadAlbumFiles(ArrayList<AlbumFile> albumFiles) {
        List<String> imagePaths = new ArrayList<>();
        for (AlbumFile file : albumFiles) {
            imagePaths.add(file.getPath());
        }
        // A loading indicator is shown before the compression setup.
        showLoading();

        ImageCompressor.ImageOptions options = new ImageCompressor.ImageOptions();
        // Images are compressed toward a maximum size of 500 with their aspect ratio kept.
        options.maxSize = 500.0F;
        options.keepRatio = true;
        options.outputPaths = new String[imagePaths.size()];
        for (int i = 0; i < imagePaths.size(); i++) {
            // One output file per input under the app's image directory. The index i keeps names
            // apart when every name in the loop takes the same millisecond.
            options.outputPaths[i] = getMTApp().imageDir + System.currentTimeMillis() + i + ".jpg";
        }
        String[] inputPaths = imagePaths.toArray(new String[0]);

        CompressTask task = ImageCompressor.builder().load(inputPaths).build();
        task.setOptions(options);
        task.setCallback(new ImageUploadCallback(this));
    }
}
