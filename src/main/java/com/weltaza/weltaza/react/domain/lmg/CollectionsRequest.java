/*
 * Wraps one collections fetch for a single tag and settles a React Native promise with the
 * outcome. The constructor configures the SDK provider with the tag and registers both callbacks,
 * and start triggers the fetch. Whichever callback fires then resolves or rejects the promise and
 * disposes the provider. start must be called after construction for the promise to ever settle.
 */
package com.weltaza.weltaza.react.domain.lmg;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.weltaza.weltaza.react.domain.ReactNativeModelConverter;
import com.welbeto.WelbeTo;
import com.welbeto.domain.data.Collection;
import com.welbeto.domain.data.params.CollectionListRequestParams;
import com.welbeto.provider.DataProvider;

import java.util.List;

import kotlin.Unit;

class CollectionsRequest {

    private DataProvider<Collection, CollectionListRequestParams> collectionsProvider;
    private Promise promise;

    CollectionsRequest(Promise promise, String tag) {
        collectionsProvider = WelbeTo.client().collections();

        this.promise = promise;

        CollectionListRequestParams params = new CollectionListRequestParams.Builder()
                .tags(new String[]{tag})
                .build();

        collectionsProvider.setParams(params);
        // The SDK callbacks are Kotlin functions, so each lambda forwards to a handler and then
        // returns Unit.INSTANCE.
        collectionsProvider.onDataChanged(collectionList -> { this.onDataChanged(collectionList); return Unit.INSTANCE; });
        collectionsProvider.onError(error -> { this.onError(error); return Unit.INSTANCE; });
    }

    void start() {
        collectionsProvider.fetch(true);
    }

    private void onDataChanged(List<? extends Collection> list) {
        // A null list resolves with an empty array rather than null, so JavaScript always receives
        // an array on success.
        if (list == null) {
            promise.resolve(Arguments.createArray());
        } else {
            promise.resolve(ReactNativeModelConverter.convertCollections(list));
        }

        cleanUp();
    }

    private void onError(Throwable error) {
        promise.reject(error);
        cleanUp();
    }

    private void cleanUp() {
        collectionsProvider.dispose();
    }

}
