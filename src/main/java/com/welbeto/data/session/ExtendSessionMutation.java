/*
 * A GraphQL mutation with no arguments that selects the extendSession field and spreads
 * SessionFragment over it, for the Apollo runtime. The operation supplies its query text,
 * identifier and name, and gives the runtime an ExtendSessionDataMapper. That mapper reads the
 * extendSession object via ExtendSessionMapper, which reads __typename and then has the fragment
 * mapper parse the Session fields from the same reader. Marshallers reverse the path, writing
 * __typename followed by the fragment's fields into one writer. Each model rejects null parts and
 * caches its string form and hash code once computed.
 */
package com.welbeto.data.session;

import com.apollographql.apollo.api.Mutation;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMapper;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseReader;
import com.apollographql.apollo.api.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;
import com.welbeto.data.fragment.SessionFragment;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;

public final class ExtendSessionMutation implements Mutation<ExtendSessionMutation.ExtendSessionData, ExtendSessionMutation.ExtendSessionData, Operation.Variables> {
  /**
   * Fixed identifier returned by operationId(); it must stay paired with QUERY_DOCUMENT, as both
   * describe this one operation.
   */
  public static final String OPERATION_ID = "af80d9b44f9ea8a2a5f9acbb03fe81100ab3b095388c96e208565fff61a29b12";

  /**
   * Full GraphQL text: the extendSession selection plus the SessionFragment definition it spreads.
   * It is the same fragment text as the create mutation, so the two must change together.
   */
  public static final String QUERY_DOCUMENT = "mutation ExtendSession {\n  extendSession {\n    __typename\n    ...SessionFragment\n  }\n}\nfragment SessionFragment on Session {\n  __typename\n  token\n  content {\n    __typename\n    sessionId\n    integrationId\n    propertyId\n    updated\n    created\n  }\n  meta {\n    __typename\n    stats {\n      __typename\n      ingestionUrl\n    }\n  }\n}";

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "ExtendSession";
    }
  };

  /**
   * There are no arguments, so the library's shared empty variables object serves every instance.
   */
  private final Operation.Variables VARIABLES = Operation.EMPTY_VARIABLES;

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public Operation.Variables variables() {
    return VARIABLES;
  }

  @Override
  public ResponseFieldMapper<ExtendSessionData> responseFieldMapper() {
    // Returns a fresh mapper each time, which in turn builds its own nested ExtendSession and
    // fragment mappers.
    return new ExtendSessionData.ExtendSessionDataMapper();
  }

  @Override
  public ExtendSessionData wrapData(ExtendSessionData data) {
    // Parsed data and the wrapped result share one type, so the data passes through unchanged.
    return data;
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  public static ExtendSessionMutationBuilder builder() {
    return new ExtendSessionMutationBuilder();
  }

  /**
   * No setters exist because the mutation has no variables; build() only constructs a new
   * instance.
   */
  public static final class ExtendSessionMutationBuilder {
    public ExtendSessionMutation build() {
      return new ExtendSessionMutation();
    }
  }

  public static class ExtendSessionData implements Operation.Data {
    /**
     * The only top-level field; false marks it as non-optional. Index 0 is used by both the mapper
     * and the marshaller.
     */
    public static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forObject("extendSession", "extendSession", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    public final ExtendSession extendSession;

    private transient volatile String stringCache;

    private transient volatile int hashCodeCache;

    private transient volatile boolean hashCodeComputed;

    public ExtendSessionData(ExtendSession extendSession) {
      // Rejecting null here makes a response without extendSession throw at construction with this
      // message.
      this.extendSession = Utils.checkNotNull(extendSession, "extendSession == null");
    }

    public ExtendSession getExtendSession() {
      return this.extendSession;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes extendSession as a nested object under FIELDS[0], with its body produced by
          // ExtendSession's marshaller.
          writer.writeObject(FIELDS[0], extendSession.marshaller());
        }
      };
    }

    @Override
    public String toString() {
      // The text is built once and reused. The fields are final references, so later calls keep
      // returning the first result.
      if (this.stringCache == null) {
        this.stringCache = "Data{"
          + "extendSession=" + extendSession
          + "}";
      }
      return this.stringCache;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // The instanceof check lets an instance of a subclass with an equal extendSession compare
      // equal.
      if (o instanceof ExtendSessionData) {
        ExtendSessionData that = (ExtendSessionData) o;
        return this.extendSession.equals(that.extendSession);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Lazy computation. Because the cache is stored before the flag, a thread that sees the flag
      // set also sees the value. Concurrent callers may compute it once each.
      if (!this.hashCodeComputed) {
        int h = 1;
        // One field gives 1000003 ^ extendSession.hashCode(); for example, a nested hash of 5
        // yields 1000006.
        h *= 1000003;
        h ^= this.extendSession.hashCode();
        this.hashCodeCache = h;
        this.hashCodeComputed = true;
      }
      return this.hashCodeCache;
    }

    public static final class ExtendSessionDataMapper implements ResponseFieldMapper<ExtendSessionData> {
      public final ExtendSession.ExtendSessionMapper extendSessionFieldMapper = new ExtendSession.ExtendSessionMapper();

      @Override
      public ExtendSessionData map(ResponseReader reader) {
        // readObject enters the extendSession object and hands a nested reader to the callback;
        // the callback's return value becomes the field.
        final ExtendSession extendSession = reader.readObject(FIELDS[0], new ResponseReader.ObjectReader<ExtendSession>() {
          @Override
          public ExtendSession read(ResponseReader reader) {
            return extendSessionFieldMapper.map(reader);
          }
        });
        return new ExtendSessionData(extendSession);
      }
    }
  }

  public static class ExtendSession {
    /**
     * Both entries share the __typename key. Index 0 reads it as a string, and index 1 is a
     * fragment entry restricted to Session that drives readConditional.
     */
    public static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forFragment("__typename", "__typename", Arrays.asList("Session"))
    };

    public final String typename;

    /**
     * Holds the spread SessionFragment data, exposed through getFragments().
     */
    private final Fragments fragments;

    private transient volatile String stringCache;

    private transient volatile int hashCodeCache;

    private transient volatile boolean hashCodeComputed;

    public ExtendSession(String typename, Fragments fragments) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public String getTypename() {
      return this.typename;
    }

    public Fragments getFragments() {
      return this.fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          // The fragment's fields are written into this same writer right after __typename,
          // matching the inline spread in the query rather than a nested object.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if (this.stringCache == null) {
        this.stringCache = "ExtendSession{"
          + "__typename=" + typename
          + ", fragments=" + fragments
          + "}";
      }
      return this.stringCache;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof ExtendSession) {
        ExtendSession that = (ExtendSession) o;
        return this.typename.equals(that.typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!this.hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        // Two fields fold as ((1000003 ^ typename hash) * 1000003) ^ fragments hash, with int
        // overflow wrapping.
        h ^= this.typename.hashCode();
        h *= 1000003;
        h ^= this.fragments.hashCode();
        this.hashCodeCache = h;
        this.hashCodeComputed = true;
      }
      return this.hashCodeCache;
    }

    public static final class ExtendSessionMapper implements ResponseFieldMapper<ExtendSession> {
      public final Fragments.FragmentsMapper fragmentsFieldMapper = new Fragments.FragmentsMapper();

      @Override
      public ExtendSession map(ResponseReader reader) {
        // The typename is read first; readConditional then supplies the type name as
        // conditionalType, together with the reader, to the callback.
        final String typename = reader.readString(FIELDS[0]);
        final Fragments fragments = reader.readConditional(FIELDS[1], new ResponseReader.ConditionalTypeReader<Fragments>() {
          @Override
          public Fragments read(String conditionalType, ResponseReader reader) {
            // The fragment mapper reads the Session fields from this same reader, at the same
            // level as __typename.
            return fragmentsFieldMapper.readFragments(reader, conditionalType);
          }
        });
        return new ExtendSession(typename, fragments);
      }
    }

    public static class Fragments {
      public final SessionFragment sessionFragment;

      private transient volatile String stringCache;

      private transient volatile int hashCodeCache;

      private transient volatile boolean hashCodeComputed;

      public Fragments(SessionFragment sessionFragment) {
        this.sessionFragment = Utils.checkNotNull(sessionFragment, "sessionFragment == null");
      }

      public SessionFragment getSessionFragment() {
        return this.sessionFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            final SessionFragment $sessionFragment = sessionFragment;
            // Writes the fragment's fields directly into the caller's writer.
            if ($sessionFragment != null) { $sessionFragment.marshaller().marshal(writer); }
          }
        };
      }

      @Override
      public String toString() {
        if (this.stringCache == null) {
          this.stringCache = "Fragments{"
            + "sessionFragment=" + sessionFragment
            + "}";
        }
        return this.stringCache;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof Fragments) {
          Fragments that = (Fragments) o;
          // Equality and hashing rely only on SessionFragment's own equals and hashCode.
          return this.sessionFragment.equals(that.sessionFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!this.hashCodeComputed) {
          int h = 1;
          h *= 1000003;
          h ^= this.sessionFragment.hashCode();
          this.hashCodeCache = h;
          this.hashCodeComputed = true;
        }
        return this.hashCodeCache;
      }

      public static final class FragmentsMapper {
        public final SessionFragment.SessionFragmentMapper sessionFragmentFieldMapper = new SessionFragment.SessionFragmentMapper();

        public Fragments readFragments(ResponseReader reader, String conditionalType) {
          // Maps the SessionFragment from the current reader position; a null result throws on the
          // next line, so no Fragments is built without one.
          SessionFragment sessionFragment = sessionFragmentFieldMapper.map(reader);
          Utils.checkNotNull(sessionFragment, "sessionFragment == null");
          return new Fragments(sessionFragment);
        }

        // Untyped entry point, delegates to readFragments.
        public Object map(ResponseReader reader, String conditionalType) throws IOException {
          return readFragments(reader, conditionalType);
        }
      }
    }
  }
}
