/*
 * Builds and decodes the updateSessionTraits mutation, which sends one required traits string to
 * the modifySession field and reads back the updated session. The client takes QUERY_DOCUMENT or
 * OPERATION_ID, plus the variables from UpdateSessionTraitsVariables. It then decodes the reply
 * through UpdateSessionTraitsDataMapper, ModifySessionMapper and ModifySessionFragmentsMapper; the
 * last of these reuses SessionFragment's mapper for the shared session fields. ModifySession also
 * carries the returned traits string and a list of warning strings. Decoded objects reject nulls
 * when constructed and cache their string form and hash after first use, and the marshallers write
 * the same tree back out.
 */
package com.welbeto.data.session;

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
import java.util.List;
import java.util.Map;

/**
 * Updates the traits of the current session.
 */
@SuppressWarnings({"StaticInitializerReferencesSubClass", "unused", "NullableProblems", "JavaDoc"})
public final class UpdateSessionTraitsMutation implements Mutation<UpdateSessionTraitsMutation.UpdateSessionTraitsData, UpdateSessionTraitsMutation.UpdateSessionTraitsData, UpdateSessionTraitsMutation.UpdateSessionTraitsVariables> {
  // Opaque identifier that operationId() hands to the client for this operation.
  public static final String OPERATION_ID = "9d207c98b0a38294c4e75f6b5c4e242d6c6250d92fa5629185df730477ac5fbe";

  // The operation is named updateSessionTraits but calls the modifySession field, and
  // responseFields must use that field name. Beyond the shared fragment, the reply also asks for
  // traits and warnings, which ModifySession reads. $traits is declared as a non-null String, so
  // all traits travel as one string value.
  public static final String QUERY_DOCUMENT = "mutation updateSessionTraits($traits: String!) {\n"
      + "  modifySession(traits: $traits) {\n"
      + "    __typename\n"
      + "    ...SessionFragment\n"
      + "    traits\n"
      + "    warnings\n"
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

  // One shared instance whose name matches the operation name in QUERY_DOCUMENT, not the
  // modifySession field name.
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "updateSessionTraits";
    }
  };

  private final UpdateSessionTraitsVariables variables;

  // Rejects a null traits string before the variables are built, matching the non-null $traits
  // declaration in the query.
  public UpdateSessionTraitsMutation(String traits) {
    Utils.checkNotNull(traits, "traits == null");
    variables = new UpdateSessionTraitsVariables(traits);
  }

  public static UpdateSessionTraitsMutationBuilder builder() {
    return new UpdateSessionTraitsMutationBuilder();
  }

  @Override
  public UpdateSessionTraitsVariables variables() {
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

  // The data type and the result type are the same class, so the parsed data is returned
  // unchanged.
  @Override
  public UpdateSessionTraitsData wrapData(UpdateSessionTraitsData data) {
    return data;
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  // A new root mapper is created per call, starting at the modifySession field.
  @Override
  public ResponseFieldMapper<UpdateSessionTraitsData> responseFieldMapper() {
    return new UpdateSessionTraitsData.UpdateSessionTraitsDataMapper();
  }

  // Holder for the single variable. The map and the marshaller both expose only the traits key.
  public static final class UpdateSessionTraitsVariables extends Operation.Variables {
    /**
     * LinkedHashMap keeps insertion order; with one key this only matters if more variables are
     * added later.
     */
    @SuppressWarnings("CanBeFinal")
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final String traits;

    /**
     * The entry is added unconditionally, because traits is required and, unlike an Input, has no
     * absent state.
     */
    public UpdateSessionTraitsVariables(String traits) {
      this.traits = traits;
      valueMap.put("traits", traits);
    }

    public String getTraits() {
      return traits;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Returns a read-only view of the map filled in the constructor.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Uses the same key as valueMap and the same variable name as QUERY_DOCUMENT.
          writer.writeString("traits", traits);
        }
      };
    }
  }

  // Root of a decoded reply, holding the required modifySession object.
  public static class UpdateSessionTraitsData implements Operation.Data {
    /**
     * The map's capacity of 1 matches the single argument. The traits argument refers to the
     * variable named traits, which must match the key in the variables and the name in
     * QUERY_DOCUMENT. The false flag marks the field as non-optional.
     */
    public static final ResponseField[] responseFields = {
        ResponseField.forObject("modifySession", "modifySession", new UnmodifiableMapBuilder<String, Object>(1)
            .put("traits", new UnmodifiableMapBuilder<String, Object>(2)
                .put("kind", "Variable")
                .put("variableName", "traits")
                .build())
            .build(), false, Collections.<ResponseField.Condition>emptyList())
    };

    public final ModifySession modifySession;

    /**
     * Caches for toString and hashCode, filled on first use. They are volatile so other threads
     * see a filled value, and transient so they are skipped by serialization. Recomputing them in
     * a race gives the same result because the source fields are final.
     */
    private transient volatile String cachedString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    public UpdateSessionTraitsData(ModifySession modifySession) {
      this.modifySession = Utils.checkNotNull(modifySession, "modifySession == null");
    }

    public ModifySession getModifySession() {
      return this.modifySession;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Hands writing of the nested object to ModifySession's own marshaller.
          writer.writeObject(responseFields[0], modifySession.marshaller());
        }
      };
    }

    @Override
    public String toString() {
      if (cachedString == null) {
        cachedString = "Data{"
            + "modifySession=" + modifySession
            + "}";
      }
      return cachedString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof UpdateSessionTraitsData) {
        UpdateSessionTraitsData that = (UpdateSessionTraitsData) o;
        return this.modifySession.equals(that.modifySession);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Computed once, then reused: 1 times 1000003 is 1000003, which is then XORed with the
      // child's hash. For example, a child hash of 5 gives 1000006.
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= modifySession.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    /**
     * Decoder for the root. Its nested ModifySessionMapper is created once per instance and reused
     * across map calls.
     */
    public static final class UpdateSessionTraitsDataMapper implements ResponseFieldMapper<UpdateSessionTraitsData> {
      public final ModifySession.ModifySessionMapper modifySessionMapper = new ModifySession.ModifySessionMapper();

      public UpdateSessionTraitsDataMapper() {
      }

      @Override
      public UpdateSessionTraitsData map(ResponseReader reader) {
        // readObject positions the reader on the modifySession object for the callback. A null
        // result is rejected by the UpdateSessionTraitsData constructor.
        final ModifySession modifySession = reader.readObject(responseFields[0], new ResponseReader.ObjectReader<ModifySession>() {
          @Override
          public ModifySession read(ResponseReader reader) {
            return modifySessionMapper.map(reader);
          }
        });
        return new UpdateSessionTraitsData(modifySession);
      }
    }
  }

  // The session as returned after modification: its type name, the traits string, the warnings
  // list, and the SessionFragment fields held in a fragments holder.
  public static class ModifySession {
    /**
     * The array position is the index used by the marshaller and the mapper: 0 is the type name, 1
     * is traits, 2 is warnings, and 3 is the Session fragment spread. Reordering the array
     * therefore means updating every responseFields[i] use. The first three entries are marked
     * non-optional.
     */
    public static final ResponseField[] responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("traits", "traits", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forList("warnings", "warnings", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forFragment("__typename", "__typename", Arrays.asList("Session"))
    };

    public final String typename;

    public final String traits;

    public final List<String> warnings;

    private final ModifySessionFragments fragments;

    private transient volatile String cachedString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    public ModifySession(String typename, String traits,
                         List<String> warnings, ModifySessionFragments fragments) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.traits = Utils.checkNotNull(traits, "traits == null");
      // A null list is rejected, while an empty list is accepted; the cast restores the declared
      // List<String> type on checkNotNull's result.
      this.warnings = (List<String>) Utils.checkNotNull(warnings, "warnings == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public String getTypename() {
      return this.typename;
    }

    public String getTraits() {
      return this.traits;
    }

    public List<String> getWarnings() {
      return this.warnings;
    }

    public ModifySessionFragments getFragments() {
      return this.fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(responseFields[0], typename);
          writer.writeString(responseFields[1], traits);
          // The list writer receives the warnings list and writes each element as a string item.
          // The cast relies on the list's declared String element type.
          writer.writeList(responseFields[2], warnings, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeString((String) item);
              }
            }
          });
          // Fragment fields are written last, into the same object as the fields above.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if (cachedString == null) {
        cachedString = "ModifySession{"
            + "__typename=" + typename + ", "
            + "traits=" + traits + ", "
            + "warnings=" + warnings + ", "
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
      if (o instanceof ModifySession) {
        ModifySession that = (ModifySession) o;
        // Value equality over all four fields, the same four that hashCode mixes, so objects equal
        // here also hash equally.
        return this.typename.equals(that.typename)
            && this.traits.equals(that.traits)
            && this.warnings.equals(that.warnings)
            && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Four mixing rounds, each multiplying by 1000003 before XORing in the next field hash.
      // Earlier hashes are therefore spread before later ones are added, and swapping two fields'
      // values generally changes the result; overflow wraps within int.
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= traits.hashCode();
        h *= 1000003;
        h ^= warnings.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    /**
     * Decoder for ModifySession. It reuses one fragments mapper for every map call on this
     * instance.
     */
    public static final class ModifySessionMapper implements ResponseFieldMapper<ModifySession> {
      public final ModifySessionFragments.ModifySessionFragmentsMapper modifySessionFragmentsFieldMapper = new ModifySessionFragments.ModifySessionFragmentsMapper();

      public ModifySessionMapper() {
      }

      @Override
      public ModifySession map(ResponseReader reader) {
        final String __typename = reader.readString(responseFields[0]);
        final String traits = reader.readString(responseFields[1]);
        // Each list item is read as a string. The collected list is then required to be non-null
        // by the ModifySession constructor.
        final List<String> warnings = reader.readList(responseFields[2], new ResponseReader.ListReader<String>() {
          @Override
          public String read(ResponseReader.ListItemReader listItemReader) {
              return listItemReader.readString();
          }
        });
        // readConditional supplies a type string and a reader, both forwarded to mapFragments. A
        // null result is rejected by the constructor below.
        final ModifySessionFragments fragments = reader.readConditional(responseFields[3], new ResponseReader.ConditionalTypeReader<ModifySessionFragments>() {
          @Override
          public ModifySessionFragments read(String conditionalType, ResponseReader reader) {
            return modifySessionFragmentsFieldMapper.mapFragments(reader, conditionalType);
          }
        });
        return new ModifySession(__typename, traits, warnings, fragments);
      }
    }

    /**
     * Holder for the fragment types spread into ModifySession. Only SessionFragment is present,
     * and it is required.
     */
    public static class ModifySessionFragments {
      public final SessionFragment sessionFragment;

      private transient volatile String cachedString;

      private transient volatile int cachedHashCode;

      private transient volatile boolean hashCodeComputed;

      public ModifySessionFragments(SessionFragment sessionFragment) {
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
            // The fragment writes its fields directly into the enclosing ModifySession writer
            // rather than into a nested object.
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
        if (o instanceof ModifySessionFragments) {
          ModifySessionFragments that = (ModifySessionFragments) o;
          // Equality and hashing depend only on the single fragment.
          return this.sessionFragment.equals(that.sessionFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!hashCodeComputed) {
          int h = 1;
          h *= 1000003;
          // Worked value: 1 times 1000003 is 1000003, then XOR with the fragment's hash; a
          // fragment hash of 5 gives 1000006.
          h ^= sessionFragment.hashCode();
          cachedHashCode = h;
          hashCodeComputed = true;
        }
        return cachedHashCode;
      }

      @SuppressWarnings("ConstantConditions")
      public static final class ModifySessionFragmentsMapper {
        public final SessionFragment.SessionFragmentMapper sessionFragmentFieldMapper = new SessionFragment.SessionFragmentMapper();

        public ModifySessionFragmentsMapper() {
        }

        /**
         * SessionFragment is decoded from the same reader as ModifySession, because its fields sit
         * alongside traits and warnings in the reply. A null result fails the check before the
         * holder is built.
         */
        public ModifySessionFragments mapFragments(ResponseReader reader, String conditionalType) {
          final SessionFragment sessionFragment = sessionFragmentFieldMapper.map(reader);
          Utils.checkNotNull(sessionFragment, "sessionFragment == null");
          return new ModifySessionFragments(sessionFragment);
        }

        /**
         * Untyped entry point returning the same result as mapFragments.
         */
        public Object map(ResponseReader reader, String conditionalType) throws IOException {
          return mapFragments(reader, conditionalType);
        }
      }
    }
  }

  // Mutable builder with no default: traits must be set before build.
  @SuppressWarnings("NullableProblems")
  public static final class UpdateSessionTraitsMutationBuilder {
    private String traits;

    public UpdateSessionTraitsMutationBuilder setTraits(String traits) {
      this.traits = traits;
      return this;
    }

    public UpdateSessionTraitsMutation build() {
      // A missing traits value stops construction here through checkNotNull, before the mutation
      // constructor repeats the same check.
      Utils.checkNotNull(traits, "traits == null");
      return new UpdateSessionTraitsMutation(traits);
    }
  }
}
