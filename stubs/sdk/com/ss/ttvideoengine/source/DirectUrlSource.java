/* Stand-in for TTVideoEngine's DirectUrlSource (see com/ss/ttvideoengine/TTVideoEngine.java): a source given by url. */
package com.ss.ttvideoengine.source;

import com.ss.ttvideoengine.strategy.source.StrategySource;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DirectUrlSource implements StrategySource {
    private final List<UrlItem> items;

    private DirectUrlSource(List<UrlItem> items) {
        this.items = Collections.unmodifiableList(new ArrayList<>(items));
    }

    public List<UrlItem> getItems() {
        return items;
    }

    public static class Builder {
        private final List<UrlItem> items = new ArrayList<>();

        public Builder addItem(UrlItem item) {
            items.add(item);
            return this;
        }

        public DirectUrlSource build() {
            return new DirectUrlSource(items);
        }
    }

    public static class UrlItem {
        private final String url;

        private UrlItem(String url) {
            this.url = url;
        }

        public String getUrl() {
            return url;
        }

        public static class Builder {
            private String url;

            public Builder setUrl(String url) {
                this.url = url;
                return this;
            }

            public UrlItem build() {
                return new UrlItem(url);
            }
        }
    }
}
