/*
 * A Glide model loader whose fetcher returns the model itself, cast to the result type. No I/O
 * takes place, so cleanup and cancel have nothing to do. The bound Source extends Result keeps the
 * cast sound for models passed in through getResourceFetcher.
 */
package com.welraria.g2u.support.glide;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;

public class PassthroughModelLoader<Result, Source extends Result> implements ModelLoader<Source, Result>{

    @Override
    public DataFetcher<Result> getResourceFetcher(Source model, int width, int height) {
        return new CastingDataFetcher<>(model);
    }

    private static class CastingDataFetcher<Source, Result> implements DataFetcher<Result>{

        private final Source model;

        public CastingDataFetcher(Source model) {
            this.model = model;
        }

        @Override
        public Result loadData(Priority priority){
            //noinspection unchecked
            return (Result) model;
        }

        @Override
        public void cleanup() {
            // Do nothing.
        }

        @Override
        public String getId() {
            // Glide 3 uses this id in cache keys, so models with equal toString values are cached
            // as the same data.
            return model.toString();
        }

        @Override
        public void cancel() {
            // Do nothing.
        }
    }
}
