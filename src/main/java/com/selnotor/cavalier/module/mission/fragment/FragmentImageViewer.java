/*
 * Shows one image, given by a URL in the fragment arguments, in a zoomable PhotoView, with a
 * progress bar visible while Glide loads it. newInstance stores the URL under the "url" key,
 * onCreate reads it back into the url field, and onCreateView then picks either the placeholder
 * drawable or a network load. The URL therefore has to be in the arguments before the fragment is
 * created.
 */
package com.selnotor.cavalier.module.mission.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.selnotor.cavalier.R;

import uk.co.senab.photoview.PhotoView;

public class FragmentImageViewer extends Fragment {

    /**
     * URL read in onCreate; null when the fragment has no arguments or no "url" entry.
     */
    private String url;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        url = getArguments() != null ? getArguments().getString("url") : null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_image_viewer, container, false);
        PhotoView photoView = (PhotoView) root.findViewById(R.id.photoView);
        final ProgressBar progressBar = (ProgressBar) root.findViewById(R.id.progressBar);

        // TextUtils.isEmpty covers both null and "", so a missing URL shows the placeholder and
        // starts no request.
        if (TextUtils.isEmpty(url)) {
            photoView.setImageResource(R.drawable.placehold);
        } else {
            progressBar.setVisibility(View.VISIBLE);
            // Glide is bound to this fragment, so the request follows the fragment's lifecycle;
            // the placeholder stays on screen until the image arrives.
            Glide.with(this)
                    .load(url)
                    .placeholder(R.drawable.placehold)
                    .listener(new RequestListener<String, GlideDrawable>() {
                        // Both callbacks only hide the progress bar and return false, so Glide
                        // still updates photoView itself on success and on failure.
                        @Override
                        public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                            progressBar.setVisibility(View.GONE);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromCache, boolean isFirstResource) {
                            progressBar.setVisibility(View.GONE);
                            return false;
                        }
                    })
                    .into(photoView);
        }

        return root;
    }

    /**
     * Stores the URL under "url", the same key onCreate reads back.
     */
    public static FragmentImageViewer newInstance(String url) {
        Bundle args = new Bundle();
        args.putString("url", url);
        FragmentImageViewer fragment = new FragmentImageViewer();
        fragment.setArguments(args);
        return fragment;
    }
}
