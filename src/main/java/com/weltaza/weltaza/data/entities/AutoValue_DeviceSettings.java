/*
 * Immutable set of four device flags, with a builder that demands every flag before it builds. The
 * constructor is private, so Builder.build is the only way to create an instance;
 * DeviceSettings.builder presets all four flags, and callers such as loadFrom then override single
 * flags before calling build. equals compares against any DeviceSettings through its accessors,
 * and hashCode mixes each flag in turn.
 */
package com.weltaza.weltaza.data.entities;

final class AutoValue_DeviceSettings extends DeviceSettings {

  private final boolean isPushEnabled;
  private final boolean isLocationEnabled;
  private final boolean shouldClearVolleyCache;
  private final boolean hasSeenMessageSeeingClosestMarket;

  private AutoValue_DeviceSettings(
      boolean isPushEnabled,
      boolean isLocationEnabled,
      boolean shouldClearVolleyCache,
      boolean hasSeenMessageSeeingClosestMarket) {
    this.isPushEnabled = isPushEnabled;
    this.isLocationEnabled = isLocationEnabled;
    this.shouldClearVolleyCache = shouldClearVolleyCache;
    this.hasSeenMessageSeeingClosestMarket = hasSeenMessageSeeingClosestMarket;
  }

  @Override
  public boolean isPushEnabled() {
    return isPushEnabled;
  }

  @Override
  public boolean isLocationEnabled() {
    return isLocationEnabled;
  }

  @Override
  public boolean shouldClearVolleyCache() {
    return shouldClearVolleyCache;
  }

  @Override
  public boolean hasSeenMessageSeeingClosestMarket() {
    return hasSeenMessageSeeingClosestMarket;
  }

  @Override
  public String toString() {
    return "DeviceSettings{"
        + "isPushEnabled=" + isPushEnabled + ", "
        + "isLocationEnabled=" + isLocationEnabled + ", "
        + "shouldClearVolleyCache=" + shouldClearVolleyCache + ", "
        + "hasSeenMessageSeeingClosestMarket=" + hasSeenMessageSeeingClosestMarket
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof DeviceSettings) {
      DeviceSettings that = (DeviceSettings) o;
      return (this.isPushEnabled == that.isPushEnabled())
           && (this.isLocationEnabled == that.isLocationEnabled())
           && (this.shouldClearVolleyCache == that.shouldClearVolleyCache())
           && (this.hasSeenMessageSeeingClosestMarket == that.hasSeenMessageSeeingClosestMarket());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each step multiplies by 1000003 and XORs in the next flag, using 1231 for true and 1237 for
    // false as Boolean.hashCode does, so field order changes the result; int overflow wraps
    // silently here.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= isPushEnabled ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= isLocationEnabled ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= shouldClearVolleyCache ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= hasSeenMessageSeeingClosestMarket ? 1231 : 1237;
    return h$;
  }

  /**
   * Fields are boxed Booleans so that null can mean never set; each setter may be called again
   * with the last value winning, and the builder can be built more than once.
   */
  static final class Builder extends DeviceSettings.Builder {
    private Boolean isPushEnabled;
    private Boolean isLocationEnabled;
    private Boolean shouldClearVolleyCache;
    private Boolean hasSeenMessageSeeingClosestMarket;
    Builder() {
    }
    @Override
    public DeviceSettings.Builder isPushEnabled(boolean isPushEnabled) {
      this.isPushEnabled = isPushEnabled;
      return this;
    }
    @Override
    public DeviceSettings.Builder isLocationEnabled(boolean isLocationEnabled) {
      this.isLocationEnabled = isLocationEnabled;
      return this;
    }
    @Override
    public DeviceSettings.Builder shouldClearVolleyCache(boolean shouldClearVolleyCache) {
      this.shouldClearVolleyCache = shouldClearVolleyCache;
      return this;
    }
    @Override
    public DeviceSettings.Builder hasSeenMessageSeeingClosestMarket(boolean hasSeenMessageSeeingClosestMarket) {
      this.hasSeenMessageSeeingClosestMarket = hasSeenMessageSeeingClosestMarket;
      return this;
    }
    @Override
    public DeviceSettings build() {
      // Every unset flag is collected before failing, so one exception reports them all: a builder
      // with only isPushEnabled set throws "Missing required properties: isLocationEnabled
      // shouldClearVolleyCache hasSeenMessageSeeingClosestMarket".
      String missing = "";
      if (this.isPushEnabled == null) {
        missing += " isPushEnabled";
      }
      if (this.isLocationEnabled == null) {
        missing += " isLocationEnabled";
      }
      if (this.shouldClearVolleyCache == null) {
        missing += " shouldClearVolleyCache";
      }
      if (this.hasSeenMessageSeeingClosestMarket == null) {
        missing += " hasSeenMessageSeeingClosestMarket";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Unboxing here cannot meet null, because the check above has already thrown for any unset
      // flag.
      return new AutoValue_DeviceSettings(
          this.isPushEnabled,
          this.isLocationEnabled,
          this.shouldClearVolleyCache,
          this.hasSeenMessageSeeingClosestMarket);
    }
  }

}
