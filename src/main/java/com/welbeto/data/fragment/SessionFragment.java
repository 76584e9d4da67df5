/*
 * Immutable value classes hold one GraphQL Session fragment response: SessionFragment carries a
 * token plus a Content object and a Meta object, and Meta in turn wraps a Stats object. Each class
 * keeps a static FIELDS array; its nested Mapper reads a ResponseReader in that order and its
 * marshaller writes a ResponseWriter in the same order, with parents handing nested objects to the
 * child's mapper or marshaller. Every field is required, and the constructors reject null.
 * toString and hashCode are computed on first use and then cached in per-instance volatile fields.
 */
package com.welbeto.data.fragment;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMapper;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseReader;
import com.apollographql.apollo.api.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class SessionFragment {
  /**
   * Query text of the fragment. Its selection set must stay in step with the FIELDS arrays,
   * constructors, mappers and marshallers below, so adding a field means editing all of them.
   */
  public final static String FRAGMENT_DEFINITION =
      "fragment SessionFragment on Session {\n"
          + "  __typename\n"
          + "  token\n"
          + "  content {\n"
          + "    __typename\n"
          + "    sessionId\n"
          + "    integrationId\n"
          + "    propertyId\n"
          + "    updated\n"
          + "    created\n"
          + "  }\n"
          + "  meta {\n"
          + "    __typename\n"
          + "    stats {\n"
          + "      __typename\n"
          + "      ingestionUrl\n"
          + "    }\n"
          + "  }\n"
          + "}";

  /**
   * The marshaller and the mapper use these entries by position: 0 is __typename, 1 is token, 2 is
   * content and 3 is meta. Reordering the array changes which value goes with which field. The
   * false argument marks every field as non-optional, which matches the constructor's null checks.
   */
  public final static ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("token", "token", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("content", "content", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("meta", "meta", null, false, Collections.<ResponseField.Condition>emptyList())
  };

  /**
   * Lists the only GraphQL type this fragment applies to.
   */
  public final static List<String> POSSIBLE_TYPES = Collections.unmodifiableList(Arrays.asList(
      "Session"
  ));

  public final String typename;

  public final String token;

  public final Content content;

  public final Meta meta;

  /**
   * Built on the first toString call. It is volatile so other threads see the finished text, and
   * transient so it is not serialized. Two threads may both build it, but they produce equal
   * strings.
   */
  private transient volatile String cachedString;

  private transient volatile int cachedHashCode;

  /**
   * Kept apart from cachedHashCode because 0 is a valid hash and cannot mean "not yet computed".
   */
  private transient volatile boolean hashCodeComputed;

  /**
   * Each argument is checked for null, and the message names the offending field, so a missing
   * value fails here rather than later inside equals or hashCode.
   */
  public SessionFragment(String typename, String token, Content content, Meta meta) {
    this.typename = Utils.checkNotNull(typename, "__typename == null");
    this.token = Utils.checkNotNull(token, "token == null");
    this.content = Utils.checkNotNull(content, "content == null");
    this.meta = Utils.checkNotNull(meta, "meta == null");
  }

  public String getTypename() {
    return typename;
  }

  public Content getContent() {
    return content;
  }

  public Meta getMeta() {
    return meta;
  }

  public String getToken() {
    return token;
  }

  /**
   * Each call returns a new callback. It writes the fields in FIELDS order and passes the nested
   * objects to their own marshallers, so Meta writes Stats inside itself.
   */
  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString(FIELDS[0], typename);
        writer.writeString(FIELDS[1], token);
        writer.writeObject(FIELDS[2], content.marshaller());
        writer.writeObject(FIELDS[3], meta.marshaller());
      }
    };
  }

  @Override
  public String toString() {
    // All fields are final, so text built once stays correct for the instance's lifetime.
    if (cachedString == null) {
      cachedString = "SessionFragment{"
          + "__typename=" + typename + ", "
          + "token=" + token + ", "
          + "content=" + content + ", "
          + "meta=" + meta
          + "}";
    }
    return cachedString;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // instanceof is false for null, so null returns false. Otherwise all four fields are compared,
    // and the nested objects compare field by field through their own equals.
    if (o instanceof SessionFragment) {
      SessionFragment that = (SessionFragment) o;
      return ((this.typename.equals(that.typename)))
          && ((this.token.equals(that.token)))
          && ((this.content.equals(that.content)))
          && ((this.meta.equals(that.meta)));
    }
    return false;
  }

  @Override
  public int hashCode() {
    if (!hashCodeComputed) {
      // Each round sets h to (h * 1000003) ^ fieldHash, and int overflow wraps. For example, with
      // a first field hash of 0, h becomes 1000003. The next multiply gives 1000006000009, which
      // wraps to -721379959 before the XOR.
      int h = 1;
      h *= 1000003;
      h ^= typename.hashCode();
      h *= 1000003;
      h ^= token.hashCode();
      h *= 1000003;
      h ^= content.hashCode();
      h *= 1000003;
      h ^= meta.hashCode();
      // The hash is stored before the flag is set. Because both fields are volatile, a thread that
      // sees the flag as true also sees the stored hash. Reversing these two lines could let a
      // reader return 0.
      cachedHashCode = h;
      hashCodeComputed = true;
    }
    return cachedHashCode;
  }

  /**
   * Builds a SessionFragment from a response. The nested mapper instances hold no state, so they
   * are created once and reused on every map call.
   */
  public static final class SessionFragmentMapper implements ResponseFieldMapper<SessionFragment> {
    public final Content.ContentMapper contentMapper = new Content.ContentMapper();

    public final Meta.MetaMapper metaMapper = new Meta.MetaMapper();

    public SessionFragmentMapper() {
    }

    @Override
    public SessionFragment map(ResponseReader reader) {
      // Reads follow the FIELDS order. A null returned for any field is rejected by the
      // constructor on the last line.
      final String typename = reader.readString(FIELDS[0]);
      final String token = reader.readString(FIELDS[1]);
      // readObject hands the callback a reader positioned on the nested content object, and
      // ContentMapper builds the Content from it.
      final Content content = reader.readObject(FIELDS[2], new ResponseReader.ObjectReader<Content>() {
        @Override
        public Content read(ResponseReader reader) {
          return contentMapper.map(reader);
        }
      });
      final Meta meta = reader.readObject(FIELDS[3], new ResponseReader.ObjectReader<Meta>() {
        @Override
        public Meta read(ResponseReader reader) {
          return metaMapper.map(reader);
        }
      });
      return new SessionFragment(typename, token, content, meta);
    }
  }

  /**
   * Leaf object holding the ingestion URL. It follows the same FIELDS, null-check, caching and
   * mapper pattern as the enclosing class.
   */
  public static class Stats {
    public final static ResponseField[] FIELDS = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("ingestionUrl", "ingestionUrl", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    public final String typename;

    public final String ingestionUrl;

    private transient volatile String cachedString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    /**
     * Both values are required, and a null for either is rejected.
     */
    public Stats(String typename, String ingestionUrl) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.ingestionUrl = Utils.checkNotNull(ingestionUrl, "ingestionUrl == null");
    }

    public String getTypename() {
      return typename;
    }

    public String getIngestionUrl() {
      return ingestionUrl;
    }

    /**
     * Writes __typename and then ingestionUrl, at FIELDS indexes 0 and 1.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          writer.writeString(FIELDS[1], ingestionUrl);
        }
      };
    }

    @Override
    public String toString() {
      if (cachedString == null) {
        cachedString = "Stats{"
            + "__typename=" + typename + ", "
            + "ingestionUrl=" + ingestionUrl
            + "}";
      }
      return cachedString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Stats) {
        Stats that = (Stats) o;
        return ((this.typename.equals(that.typename)))
            && ((this.ingestionUrl.equals(that.ingestionUrl)));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Two rounds of the multiply-and-XOR hash, one for each field, with the result cached.
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= ingestionUrl.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    /**
     * Reads the two strings in FIELDS order and builds the Stats. It keeps no state between calls.
     */
    public static final class StatsMapper implements ResponseFieldMapper<Stats> {
      public StatsMapper() {
      }

      @Override
      public Stats map(ResponseReader reader) {
        final String typename = reader.readString(FIELDS[0]);
        final String ingestionUrl = reader.readString(FIELDS[1]);
        return new Stats(typename, ingestionUrl);
      }
    }
  }

  /**
   * Wraps the Stats object. Equality, hashing and text output all include the nested Stats.
   */
  public static class Meta {
    public final static ResponseField[] FIELDS = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forObject("stats", "stats", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    public final String typename;

    public final Stats stats;

    private transient volatile String cachedString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    /**
     * stats must be non-null, so every Meta carries a Stats.
     */
    public Meta(String typename, Stats stats) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.stats = Utils.checkNotNull(stats, "stats == null");
    }

    public String getTypename() {
      return typename;
    }

    /**
     * Writes the typename, then passes the Stats to its own marshaller, nested under the stats
     * field.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          writer.writeObject(FIELDS[1], stats.marshaller());
        }
      };
    }

    public Stats getStats() {
      return stats;
    }

    @Override
    public String toString() {
      if (cachedString == null) {
        cachedString = "Meta{"
            + "__typename=" + typename + ", "
            + "stats=" + stats
            + "}";
      }
      return cachedString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Meta) {
        Meta that = (Meta) o;
        return ((this.typename.equals(that.typename)))
            && ((this.stats.equals(that.stats)));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // The same cached multiply-and-XOR scheme, using the Stats hash as the second input.
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= stats.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    /**
     * The StatsMapper is built once per MetaMapper and reused, since it holds no state.
     */
    public static final class MetaMapper implements ResponseFieldMapper<Meta> {
      public final Stats.StatsMapper statsMapper = new Stats.StatsMapper();

      public MetaMapper() {
      }

      @Override
      public Meta map(ResponseReader reader) {
        final String typename = reader.readString(FIELDS[0]);
        // Reads the nested stats object through StatsMapper. A null result fails in the Meta
        // constructor.
        final Stats stats = reader.readObject(FIELDS[1], new ResponseReader.ObjectReader<Stats>() {
          @Override
          public Stats read(ResponseReader reader) {
            return statsMapper.map(reader);
          }
        });
        return new Meta(typename, stats);
      }
    }
  }

  /**
   * Session identifiers and timestamps. updated and created are kept as raw strings and are never
   * parsed.
   */
  public static class Content {
    /**
     * Indexes 0 to 5 are typename, sessionId, integrationId, propertyId, updated and created. The
     * marshaller and mapper below rely on this order.
     */
    public final static ResponseField[] FIELDS = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("sessionId", "sessionId", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("integrationId", "integrationId", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("propertyId", "propertyId", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("updated", "updated", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("created", "created", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    public final String typename;

    public final String sessionId;

    public final String integrationId;

    public final String propertyId;

    public final String updated;

    public final String created;

    private transient volatile String cachedString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    /**
     * All six values are required, and any null is rejected.
     */
    public Content(String typename, String sessionId, String integrationId, String propertyId, String updated, String created) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.sessionId = Utils.checkNotNull(sessionId, "sessionId == null");
      this.integrationId = Utils.checkNotNull(integrationId, "integrationId == null");
      this.propertyId = Utils.checkNotNull(propertyId, "propertyId == null");
      this.updated = Utils.checkNotNull(updated, "updated == null");
      this.created = Utils.checkNotNull(created, "created == null");
    }

    public String getTypename() {
      return typename;
    }

    public String getCreated() {
      return created;
    }

    public String getIntegrationId() {
      return integrationId;
    }

    /**
     * Writes all six strings in the order of FIELDS indexes 0 to 5.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          writer.writeString(FIELDS[1], sessionId);
          writer.writeString(FIELDS[2], integrationId);
          writer.writeString(FIELDS[3], propertyId);
          writer.writeString(FIELDS[4], updated);
          writer.writeString(FIELDS[5], created);
        }
      };
    }

    public String getPropertyId() {
      return propertyId;
    }

    public String getSessionId() {
      return sessionId;
    }

    public String getUpdated() {
      return updated;
    }

    @Override
    public String toString() {
      // Built once, because every field is final.
      if (cachedString == null) {
        cachedString = "Content{"
            + "__typename=" + typename + ", "
            + "sessionId=" + sessionId + ", "
            + "integrationId=" + integrationId + ", "
            + "propertyId=" + propertyId + ", "
            + "updated=" + updated + ", "
            + "created=" + created
            + "}";
      }
      return cachedString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Content) {
        Content that = (Content) o;
        // All six fields must match. The chain stops at the first field that differs.
        return ((this.typename.equals(that.typename)))
            && ((this.sessionId.equals(that.sessionId)))
            && ((this.integrationId.equals(that.integrationId)))
            && ((this.propertyId.equals(that.propertyId)))
            && ((this.updated.equals(that.updated)))
            && ((this.created.equals(that.created)));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Six rounds of multiply and XOR, one for each field in FIELDS order. Reordering the rounds
      // changes the resulting hash.
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= sessionId.hashCode();
        h *= 1000003;
        h ^= integrationId.hashCode();
        h *= 1000003;
        h ^= propertyId.hashCode();
        h *= 1000003;
        h ^= updated.hashCode();
        h *= 1000003;
        h ^= created.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    public static final class ContentMapper implements ResponseFieldMapper<Content> {
      public ContentMapper() {
      }

      /**
       * Reads each string by its FIELDS index and passes them to the constructor in the same
       * order. The constructor rejects any null that was read.
       */
      @Override
      public Content map(ResponseReader reader) {
        final String typename = reader.readString(FIELDS[0]);
        final String sessionId = reader.readString(FIELDS[1]);
        final String integrationId = reader.readString(FIELDS[2]);
        final String propertyId = reader.readString(FIELDS[3]);
        final String updated = reader.readString(FIELDS[4]);
        final String created = reader.readString(FIELDS[5]);
        return new Content(typename, sessionId, integrationId, propertyId, updated, created);
      }
    }
  }
}
