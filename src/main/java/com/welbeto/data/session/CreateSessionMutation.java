/*
 * A GraphQL mutation with no arguments that selects the createSession field and spreads
 * SessionFragment over it, packaged for the Apollo runtime. The operation object hands the runtime
 * its query text, identifier and name, plus a CreateSessionDataMapper. That mapper reads the
 * createSession object through CreateSessionMapper, which reads __typename and then lets the
 * fragment mapper parse the Session fields from the same reader. The marshallers walk the same
 * tree in reverse, writing __typename and then the fragment's fields into one writer. Every model
 * class rejects null parts and caches its string form and hash code after first use.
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

public final class CreateSessionMutation implements Mutation<CreateSessionMutation.CreateSessionData, CreateSessionMutation.CreateSessionData, Operation.Variables> {
  /**
   * Fixed identifier returned by operationId(). Keep it paired with QUERY_DOCUMENT, since both
   * describe the same operation.
   */
  public static final String OPERATION_ID = "74e16097eeb38c04269458070fd26267185128bd9855c7b2c521dcf22a15b0b6";

  /**
   * Full GraphQL text: the createSession selection plus the SessionFragment definition it spreads.
   * The fragment's field list must stay in step with the fields SessionFragment's mapper reads.
   */
  public static final String QUERY_DOCUMENT = "mutation CreateSession {\n  createSession {\n    __typename\n    ...SessionFragment\n  }\n}\nfragment SessionFragment on Session {\n  __typename\n  token\n  content {\n    __typename\n    sessionId\n    integrationId\n    propertyId\n    updated\n    created\n  }\n  meta {\n    __typename\n    stats {\n      __typename\n      ingestionUrl\n    }\n  }\n}";

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "CreateSession";
    }
  };

  /**
   * The mutation takes no arguments, so every instance hands out the library's shared empty
   * variables object.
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
  public ResponseFieldMapper<CreateSessionData> responseFieldMapper() {
    // A new mapper is built on each call, and each mapper creates its own nested CreateSession and
    // fragment mappers.
    return new CreateSessionData.CreateSessionDataMapper();
  }

  @Override
  public CreateSessionData wrapData(CreateSessionData data) {
    // Data and the wrapped result are the same type here, so the wrapping step passes parsed data
    // through unchanged.
    return data;
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  public static CreateSessionMutationBuilder builder() {
    return new CreateSessionMutationBuilder();
  }

  /**
   * Has no setters because the mutation has no variables; build() only constructs a new instance.
   */
  public static final class CreateSessionMutationBuilder {
    public CreateSessionMutation build() {
      return new CreateSessionMutation();
    }
  }

  public static class CreateSessionData implements Operation.Data {
    /**
     * Single top-level field; the false argument marks createSession as non-optional. Index 0 is
     * shared by the mapper and the marshaller.
     */
    public static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forObject("createSession", "createSession", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    public final CreateSession createSession;

    private transient volatile String stringCache;

    private transient volatile int hashCodeCache;

    private transient volatile boolean hashCodeComputed;

    public CreateSessionData(CreateSession createSession) {
      // Null is rejected here, so a response without createSession throws at construction with
      // this message instead of failing later.
      this.createSession = Utils.checkNotNull(createSession, "createSession == null");
    }

    public CreateSession getCreateSession() {
      return this.createSession;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes createSession as a nested object under FIELDS[0] and delegates its contents to
          // CreateSession's own marshaller.
          writer.writeObject(FIELDS[0], createSession.marshaller());
        }
      };
    }

    @Override
    public String toString() {
      // The text is built once and then reused. The fields are final references, so later calls
      // return the first result even if the nested objects would now print differently.
      if (this.stringCache == null) {
        this.stringCache = "Data{"
          + "createSession=" + createSession
          + "}";
      }
      return this.stringCache;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // Uses instanceof rather than an exact class check, so an instance of a subclass with an
      // equal createSession also compares equal.
      if (o instanceof CreateSessionData) {
        CreateSessionData that = (CreateSessionData) o;
        return this.createSession.equals(that.createSession);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Computed lazily. The cache is written before the flag, so any thread that sees the flag
      // set also sees the value. Racing threads may each compute it once.
      if (!this.hashCodeComputed) {
        int h = 1;
        // With one field the result is 1000003 ^ createSession.hashCode(); for example, a nested
        // hash of 5 gives 1000006.
        h *= 1000003;
        h ^= this.createSession.hashCode();
        this.hashCodeCache = h;
        this.hashCodeComputed = true;
      }
      return this.hashCodeCache;
    }

    public static final class CreateSessionDataMapper implements ResponseFieldMapper<CreateSessionData> {
      public final CreateSession.CreateSessionMapper createSessionFieldMapper = new CreateSession.CreateSessionMapper();

      @Override
      public CreateSessionData map(ResponseReader reader) {
        // readObject moves into the createSession object and passes a nested reader to the
        // callback; the callback's result becomes the field value.
        final CreateSession createSession = reader.readObject(FIELDS[0], new ResponseReader.ObjectReader<CreateSession>() {
          @Override
          public CreateSession read(ResponseReader reader) {
            return createSessionFieldMapper.map(reader);
          }
        });
        return new CreateSessionData(createSession);
      }
    }
  }

  public static class CreateSession {
    /**
     * Both entries use the __typename key. Index 0 reads it as a string, and index 1 is a fragment
     * entry limited to the Session type, which drives readConditional.
     */
    public static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forFragment("__typename", "__typename", Arrays.asList("Session"))
    };

    public final String typename;

    /**
     * Holds the spread SessionFragment data, reachable through getFragments().
     */
    private final Fragments fragments;

    private transient volatile String stringCache;

    private transient volatile int hashCodeCache;

    private transient volatile boolean hashCodeComputed;

    public CreateSession(String typename, Fragments fragments) {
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
          // The fragment's fields go into the same writer right after __typename, not into a
          // nested object, because the query spreads the fragment inline.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if (this.stringCache == null) {
        this.stringCache = "CreateSession{"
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
      if (o instanceof CreateSession) {
        CreateSession that = (CreateSession) o;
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
        // Two fields fold as ((1000003 ^ typename hash) * 1000003) ^ fragments hash. Int overflow
        // wraps silently, which is harmless for hashing.
        h ^= this.typename.hashCode();
        h *= 1000003;
        h ^= this.fragments.hashCode();
        this.hashCodeCache = h;
        this.hashCodeComputed = true;
      }
      return this.hashCodeCache;
    }

    public static final class CreateSessionMapper implements ResponseFieldMapper<CreateSession> {
      public final Fragments.FragmentsMapper fragmentsFieldMapper = new Fragments.FragmentsMapper();

      @Override
      public CreateSession map(ResponseReader reader) {
        // The typename is read before the fragment field; readConditional then passes the type
        // name as conditionalType, along with the reader, to the callback.
        final String typename = reader.readString(FIELDS[0]);
        final Fragments fragments = reader.readConditional(FIELDS[1], new ResponseReader.ConditionalTypeReader<Fragments>() {
          @Override
          public Fragments read(String conditionalType, ResponseReader reader) {
            // The fragment mapper reads the Session fields from this same reader, so they sit at
            // the same level as __typename.
            return fragmentsFieldMapper.readFragments(reader, conditionalType);
          }
        });
        return new CreateSession(typename, fragments);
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
            // Writes the fragment's fields straight into the caller's writer.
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
          // Equality and hashing depend entirely on SessionFragment's own equals and hashCode.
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
          // next line before any Fragments is built.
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
