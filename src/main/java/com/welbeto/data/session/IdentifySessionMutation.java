/*
 * Builds and decodes the identifySession GraphQL mutation for the Apollo client. The caller
 * supplies an external id and an optional signature, either directly or through the builder, and
 * these become the operation's variables. The client sends QUERY_DOCUMENT or OPERATION_ID with
 * those variables. It then reads the reply through responseFieldMapper, which walks from
 * IdentifySessionData to IdentifySession to IdentifySessionFragments and hands the shared session
 * fields to SessionFragment's own mapper. The marshallers walk the same tree in the other
 * direction to write a decoded result back out. Every decoded object rejects nulls in its
 * constructor and caches its string form and hash after first use.
 */
package com.welbeto.data.session;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.Mutation;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMapper;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseReader;
import com.apollographql.apollo.api.ResponseWriter;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;
import com.welbeto.data.fragment.SessionFragment;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Identifies the current session with an external id and an optional signature.
 */
@SuppressWarnings({"StaticInitializerReferencesSubClass", "unused", "NullableProblems", "JavaDoc"})
public final class IdentifySessionMutation implements Mutation<IdentifySessionMutation.IdentifySessionData, IdentifySessionMutation.IdentifySessionData, IdentifySessionMutation.IdentifySessionVariables> {
  // Opaque identifier that operationId() hands to the client for this operation.
  public static final String OPERATION_ID = "6dc8a9395bf3c30f6e4cd8223f139b0f7a9ecc9e0235116243ed6c9d2ed9004a";

  // Full GraphQL text sent for the mutation. The variable names $externalId and
  // $externalIdSignature must match the keys written by IdentifySessionVariables and the argument
  // map in IdentifySessionData.responseFields. The SessionFragment text appended at the end must
  // request the fields that SessionFragment's mapper reads.
  public static final String QUERY_DOCUMENT = "mutation identifySession($externalId: String!, $externalIdSignature: String) {\n"
      + "  identifySession(externalId: $externalId, externalIdSignature: $externalIdSignature) {\n"
      + "    __typename\n"
      + "    ...SessionFragment\n"
      + "  }\n"
      + "}\n"
      + "fragment SessionFragment on Session {\n"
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

  // One shared instance whose name matches the mutation name declared in QUERY_DOCUMENT.
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "identifySession";
    }
  };

  private final IdentifySessionVariables variables;

  // Both arguments are checked before the variables are built, because the
  // IdentifySessionVariables constructor reads externalIdSignature.defined and would fail on a
  // null Input. An absent signature must therefore be passed as Input.absent(), not as null.
  public IdentifySessionMutation(String externalId, Input<String> externalIdSignature) {
    Utils.checkNotNull(externalId, "externalId == null");
    Utils.checkNotNull(externalIdSignature, "externalIdSignature == null");
    variables = new IdentifySessionVariables(externalId, externalIdSignature);
  }

  public static IdentifySessionMutationBuilder builder() {
    return new IdentifySessionMutationBuilder();
  }

  @Override
  public IdentifySessionVariables variables() {
    return variables;
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public String queryDocument() {
    return (QUERY_DOCUMENT);
  }

  // The data type and the result type are the same class here, so the parsed data is passed
  // through unchanged.
  @Override
  public IdentifySessionData wrapData(IdentifySessionData data) {
    return data;
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  // A fresh mapper tree is built on each call. It starts at the top-level identifySession field
  // and descends through the nested mappers.
  @Override
  public ResponseFieldMapper<IdentifySessionData> responseFieldMapper() {
    return new IdentifySessionData.IdentifySessionDataMapper();
  }

  // Holds the variables in two forms: typed fields for callers, and a map for the client. The map
  // is filled once in the constructor and not altered afterwards through this class.
  public static final class IdentifySessionVariables extends Operation.Variables {
    /**
     * LinkedHashMap keeps insertion order, so valueMap() lists externalId before
     * externalIdSignature.
     */
    @SuppressWarnings("CanBeFinal")
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final String externalId;

    private final Input<String> externalIdSignature;

    public IdentifySessionVariables(String externalId, Input<String> externalIdSignature) {
      this.externalId = externalId;
      this.externalIdSignature = externalIdSignature;
      valueMap.put("externalId", externalId);
      // Input records whether a value was set at all. Input.absent() leaves the key out of the map
      // entirely, while a defined Input adds the key even when it holds null, so the variable is
      // then sent as an explicit null.
      if (externalIdSignature.defined) {
        valueMap.put("externalIdSignature", externalIdSignature.value);
      }
    }

    public String getExternalId() {
      return externalId;
    }

    public Input<String> getExternalIdSignature() {
      return externalIdSignature;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Callers get a read-only view, so the map filled in the constructor cannot be changed
      // through it.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeString("externalId", externalId);
          if (externalIdSignature.defined) {
            writer.writeString("externalIdSignature", (String) externalIdSignature.value);
          }
        }
      };
    }
  }

  // Root of a decoded reply, holding the single required identifySession object.
  public static class IdentifySessionData implements Operation.Data {
    /**
     * Describes the one top-level field. Its argument map ties each GraphQL argument to the
     * variable of the same name, so renaming a variable means changing this map and QUERY_DOCUMENT
     * together. The false flag marks the field as non-optional.
     */
    public static final ResponseField[] responseFields = {
        ResponseField.forObject("identifySession", "identifySession", new UnmodifiableMapBuilder<String, Object>(2)
            .put("externalId", new UnmodifiableMapBuilder<String, Object>(2)
                .put("kind", "Variable")
                .put("variableName", "externalId")
                .build())
            .put("externalIdSignature", new UnmodifiableMapBuilder<String, Object>(2)
                .put("kind", "Variable")
                .put("variableName", "externalIdSignature")
                .build())
            .build(), false, Collections.<ResponseField.Condition>emptyList())
    };

    public final IdentifySession identifySession;

    /**
     * Caches for toString and hashCode, filled on first use. They are transient so they are not
     * serialized, and volatile so a value filled by one thread is visible to others. Two threads
     * may both compute a value; this is harmless because they read the same final fields and get
     * the same result.
     */
    private transient volatile String cachedString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    public IdentifySessionData(IdentifySession identifySession) {
      this.identifySession = Utils.checkNotNull(identifySession, "identifySession == null");
    }

    public IdentifySession getIdentifySession() {
      return this.identifySession;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Delegates to the nested object's marshaller, so each level writes only its own fields.
          writer.writeObject(responseFields[0], identifySession.marshaller());
        }
      };
    }

    @Override
    public String toString() {
      if (cachedString == null) {
        cachedString = "Data{"
            + "identifySession=" + identifySession
            + "}";
      }
      return cachedString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof IdentifySessionData) {
        IdentifySessionData that = (IdentifySessionData) o;
        return this.identifySession.equals(that.identifySession);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Computed once, then reused. Trace: h starts at 1, times 1000003 gives 1000003, then it is
      // XORed with the child's hash; for a child hash of 5 the result is 1000003 ^ 5 = 1000006.
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= identifySession.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    /**
     * Decoder for the root object. Its nested mapper is created once per instance and reused on
     * every map call.
     */
    public static final class IdentifySessionDataMapper implements ResponseFieldMapper<IdentifySessionData> {
      public final IdentifySession.IdentifySessionMapper identifySessionMapper = new IdentifySession.IdentifySessionMapper();

      public IdentifySessionDataMapper() {
      }

      @Override
      public IdentifySessionData map(ResponseReader reader) {
        // readObject hands the callback a reader positioned on the identifySession object. If the
        // callback's result is null, the IdentifySessionData constructor rejects it through
        // checkNotNull.
        final IdentifySession identifySession = reader.readObject(responseFields[0], new ResponseReader.ObjectReader<IdentifySession>() {
          @Override
          public IdentifySession read(ResponseReader reader) {
            return identifySessionMapper.map(reader);
          }
        });
        return new IdentifySessionData(identifySession);
      }
    }
  }

  // A Session object as the mutation returns it: its GraphQL type name, plus the SessionFragment
  // fields kept in a separate fragments holder.
  public static class IdentifySession {
    /**
     * Both entries use the response name __typename. The first reads the type name as a plain
     * string. The second is the fragment spread, limited to type Session, and is read through
     * readConditional.
     */
    public static final ResponseField[] responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forFragment("__typename", "__typename", Arrays.asList("Session"))
    };

    public final String typename;

    private final IdentifySessionFragments fragments;

    private transient volatile String cachedString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    public IdentifySession(String typename, IdentifySessionFragments fragments) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public String getTypename() {
      return this.typename;
    }

    public IdentifySessionFragments getFragments() {
      return this.fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(responseFields[0], typename);
          // After the type name, the fragments holder writes the fragment's fields into this same
          // object, matching how the spread is flattened into it in the reply.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if (cachedString == null) {
        cachedString = "IdentifySession{"
            + "__typename=" + typename + ", "
            + "fragments=" + fragments
            + "}";
      }
      return cachedString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof IdentifySession) {
        IdentifySession that = (IdentifySession) o;
        // Value equality over both fields. hashCode mixes the same two fields, so objects that are
        // equal here also have equal hashes.
        return this.typename.equals(that.typename)
            && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Two mixing rounds, each of which multiplies by 1000003 and then XORs in one field hash.
      // Because of this, the order of the fields affects the result; int overflow simply wraps.
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    public static final class IdentifySessionMapper implements ResponseFieldMapper<IdentifySession> {
      public final IdentifySessionFragments.IdentifySessionFragmentsMapper identifySessionFragmentsFieldMapper = new IdentifySessionFragments.IdentifySessionFragmentsMapper();

      public IdentifySessionMapper() {
      }

      @Override
      public IdentifySession map(ResponseReader reader) {
        final String __typename = reader.readString(responseFields[0]);
        // readConditional passes a type string and a reader to the callback, and both go on to
        // mapFragments. A null result is rejected by the IdentifySession constructor.
        final IdentifySessionFragments fragments = reader.readConditional(responseFields[1], new ResponseReader.ConditionalTypeReader<IdentifySessionFragments>() {
          @Override
          public IdentifySessionFragments read(String conditionalType, ResponseReader reader) {
            return identifySessionFragmentsFieldMapper.mapFragments(reader, conditionalType);
          }
        });
        return new IdentifySession(__typename, fragments);
      }
    }

    /**
     * Holder for the fragment types spread into IdentifySession. Here that is only
     * SessionFragment, which is required.
     */
    public static class IdentifySessionFragments {
      public final SessionFragment sessionFragment;

      private transient volatile String cachedString;

      private transient volatile int cachedHashCode;

      private transient volatile boolean hashCodeComputed;

      public IdentifySessionFragments(SessionFragment sessionFragment) {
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
            // The fragment writes its fields straight into the enclosing object's writer, not into
            // a nested object.
            if ($sessionFragment != null) { $sessionFragment.marshaller().marshal(writer); }
          }
        };
      }

      @Override
      public String toString() {
        if (cachedString == null) {
          cachedString = "Fragments{"
              + "sessionFragment=" + sessionFragment
              + "}";
        }
        return cachedString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof IdentifySessionFragments) {
          IdentifySessionFragments that = (IdentifySessionFragments) o;
          return this.sessionFragment.equals(that.sessionFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!hashCodeComputed) {
          int h = 1;
          h *= 1000003;
          h ^= sessionFragment.hashCode();
          cachedHashCode = h;
          hashCodeComputed = true;
        }
        return cachedHashCode;
      }

      @SuppressWarnings("ConstantConditions")
      public static final class IdentifySessionFragmentsMapper {
        public final SessionFragment.SessionFragmentMapper sessionFragmentFieldMapper = new SessionFragment.SessionFragmentMapper();

        public IdentifySessionFragmentsMapper() {
        }

        /**
         * SessionFragment is decoded from the same reader as the enclosing object, because the
         * fragment's fields sit at the same level in the reply. A null result fails the check
         * before the holder is built.
         */
        public IdentifySessionFragments mapFragments(ResponseReader reader, String conditionalType) {
          final SessionFragment sessionFragment = sessionFragmentFieldMapper.map(reader);
          Utils.checkNotNull(sessionFragment, "sessionFragment == null");
          return new IdentifySessionFragments(sessionFragment);
        }

        /**
         * Untyped entry point that returns the same result as mapFragments.
         */
        public Object map(ResponseReader reader, String conditionalType) throws IOException {
          return mapFragments(reader, conditionalType);
        }
      }
    }
  }

  // Mutable builder. externalIdSignature starts absent, so building without setting it leaves that
  // variable out of the request.
  @SuppressWarnings("NullableProblems")
  public static final class IdentifySessionMutationBuilder {
    private String externalId;

    private Input<String> externalIdSignature = Input.absent();

    public IdentifySessionMutationBuilder setExternalId(String externalId) {
      this.externalId = externalId;
      return this;
    }

    /**
     * Input.fromNullable marks the value as defined even when it is null. Passing null here
     * therefore sends an explicit null instead of omitting the variable.
     */
    public IdentifySessionMutationBuilder setExternalIdSignature(String externalIdSignature) {
      this.externalIdSignature = Input.fromNullable(externalIdSignature);
      return this;
    }

    /**
     * Accepts an Input directly; for example, Input.absent() undoes an earlier set. A null Input
     * itself is rejected.
     */
    public IdentifySessionMutationBuilder setExternalIdSignature(Input<String> externalIdSignature) {
      this.externalIdSignature = Utils.checkNotNull(externalIdSignature, "externalIdSignature == null");
      return this;
    }

    /**
     * Only externalId is required. If it is missing, construction stops here through checkNotNull.
     */
    public IdentifySessionMutation build() {
      Utils.checkNotNull(externalId, "externalId == null");
      return new IdentifySessionMutation(externalId, externalIdSignature);
    }
  }
}
