/* Part of the EasyPhotos stand-in (see EasyPhotos.java): the headless fragment that runs the system picker. */
package com.huantansheng.easyphotos;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.OpenableColumns;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;

import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class AlbumFragment extends Fragment {
    static final String TAG = "EasyPhotos";
    ArrayList<Photo> selected;
    int count;
    String type;
    SelectCallback callback;
    private final ActivityResultLauncher<Intent> launcher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onResult);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (callback == null) {
            // Recreated by the system after the caller went away: nobody waits for an answer.
            finish();
            return;
        }
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType(type).addCategory(Intent.CATEGORY_OPENABLE);
        if (count > 1) intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        try {
            launcher.launch(intent);
        } catch (ActivityNotFoundException e) {
            onResult(new ActivityResult(Activity.RESULT_CANCELED, null));
        }
    }

    private void onResult(ActivityResult result) {
        if (callback == null) return;
        List<Uri> uris = new ArrayList<>();
        Intent data = result.getData();
        if (result.getResultCode() == Activity.RESULT_OK && data != null) {
            ClipData clip = data.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) uris.add(clip.getItemAt(i).getUri());
            } else if (data.getData() != null) {
                uris.add(data.getData());
            }
        }
        ArrayList<Photo> photos = new ArrayList<>(selected);
        int picked = 0;
        for (int i = 0; i < uris.size(); i++) {
            Photo photo = copy(uris.get(i), i);
            if (photo != null) {
                photos.add(photo);
                picked++;
            }
        }
        while (photos.size() > count) photos.remove(0);
        SelectCallback cb = callback;
        callback = null;
        finish();
        if (picked == 0) cb.onCancel();
        else cb.onResult(photos, false);
    }

    /** Copies the picture into cache/easyphotos under a new name; null when it cannot be read. */
    private Photo copy(Uri uri, int index) {
        ContentResolver resolver = requireContext().getContentResolver();
        String name = uri.getLastPathSegment();
        try (Cursor cursor = resolver.query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && cursor.getString(0) != null) name = cursor.getString(0);
        } catch (RuntimeException ignored) {
        }
        if (name == null || name.isEmpty()) name = "photo.jpg";
        File dir = new File(requireContext().getCacheDir(), "easyphotos");
        File file = new File(dir, System.currentTimeMillis() + "_" + index + "_" + new File(name).getName());
        try (InputStream in = resolver.openInputStream(uri)) {
            if (in == null || !(dir.isDirectory() || dir.mkdirs())) return null;
            try (OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            }
            return new Photo(name, uri, file.getAbsolutePath());
        } catch (Exception e) {
            file.delete();
            return null;
        }
    }

    private void finish() {
        getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
    }
}
