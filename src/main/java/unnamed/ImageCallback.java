/*
 * One class serves two callback interfaces. Retrofit's handles a plane's image requests, where
 * target is an ApiClient; Picasso's handles the panel's image views, where target is a
 * FlightInfoPanel. The numeric kind means different things on each path, so the constructor used
 * decides which methods are valid to call.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * As the answer of a request for a plane: kind 0 (registration, client, call) gets its AI images,
 * which applyImageList keeps before it asks the photos (also when none came or the request
 * failed); kind 1 (client, registration, call) gets its photos, which applyImages shows. As the
 * image load of the panel (panel, kind): kind 0 follows the model image and kind 1 the first
 * photo; the view shows once its image is in, and goes when there is none.
 */
public final class ImageCallback implements Callback, com.squareup.picasso.Callback {
    public final int kind;
    public final Object target;
    public final String registration;

    public ImageCallback(String registration, ApiClient loader, Call call) {
        this.kind = 0;
        this.target = loader;
        this.registration = registration;
    }

    public ImageCallback(ApiClient loader, String registration, Call call) {
        this.kind = 1;
        this.target = loader;
        this.registration = registration;
    }

    public ImageCallback(FlightInfoPanel panel, int kind) {
        this.kind = kind;
        this.target = panel;
        this.registration = null;
    }

    /**
     * Any success delivers the parsed list. An unsuccessful answer delivers an empty list only for
     * kind 0, so kind 1 then shows nothing new.
     */
    @Override
    public void onResponse(Call call, Response response) {
        if (response.isSuccessful()) {
            deliver(MapsHolder.readPhotos(response));
        } else if (kind == 0) {
            deliver(new ArrayList());
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        if (kind == 0 && !call.isCanceled()) {
            deliver(new ArrayList());
        }
    }

    /**
     * Reached only on the request path, where target is an ApiClient. runOnUiThread runs the
     * activity method on the main thread, straight away if already on it.
     */
    private void deliver(ArrayList photos) {
        ApiClient loader = (ApiClient) target;
        if (kind == 0) {
            loader.activity.runOnUiThread(() -> loader.activity.applyImageList(registration, photos));
        } else {
            loader.activity.runOnUiThread(() -> loader.activity.applyImages(registration, photos));
        }
    }

    @Override
    public void onSuccess() {
        view().setVisibility(View.VISIBLE);
    }

    @Override
    public void onError(Exception e) {
        view().setVisibility(View.GONE);
    }

    /**
     * Kind 0 maps to photoView and any other kind to aircraftPhotoView.
     */
    private View view() {
        FlightInfoPanel panel = (FlightInfoPanel) target;
        return kind == 0 ? panel.photoView : panel.aircraftPhotoView;
    }
}
