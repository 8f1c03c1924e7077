// Stand-in for Tencent HTTPDNS (com.tencent.msdk.dns): resolver settings.
package com.tencent.msdk.dns;

/** Resolver settings; the stand-in resolver only uses {@link #timeoutMills}. */
public class DnsConfig {
    final int timeoutMills;

    DnsConfig(Builder builder) {
        this.timeoutMills = builder.timeoutMills;
    }

    /** Collects the settings the app passes. */
    public static class Builder {
        private int timeoutMills = 1000;

        public Builder appId(String appId) {
            return this;
        }

        /**
         * As with every other setter here except timeoutMills, the argument is dropped, while the
         * HTTPDNS SDK's builder keeps the id and key for its lookups.
         */
        public Builder dnsId(String dnsId) {
            return this;
        }

        public Builder dnsKey(String dnsKey) {
            return this;
        }

        public Builder dnsIp(String dnsIp) {
            return this;
        }

        public Builder token(String token) {
            return this;
        }

        public Builder https() {
            return this;
        }

        public Builder logLevel(int level) {
            return this;
        }

        public Builder timeoutMills(int timeoutMills) {
            this.timeoutMills = timeoutMills;
            return this;
        }

        public Builder enableReport(boolean enable) {
            return this;
        }

        public Builder enablePersistentCache(boolean enable) {
            return this;
        }

        public Builder setCachedIpEnable(boolean enable) {
            return this;
        }

        public DnsConfig build() {
            return new DnsConfig(this);
        }
    }
}
