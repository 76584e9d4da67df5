/*
 * Defines a GraphQL mutation that asks the server to move an offer at a location from its current
 * state along a chosen transition, and parses the offer state it returns. Callers build it through
 * Builder or the constructor; the arguments live in Variables, which exposes them as a
 * name-to-value map and writes them through an InputFieldWriter. A response is parsed top-down by
 * Data.DataMapper, TransitionOfferStateMapper, FragmentsMapper and then RedeemStateFragmentMapper.
 * The resulting immutable tree can be written back in the same shape by its marshallers, and each
 * value class caches its toString and hashCode lazily.
 */
package com.welbeto.data.collection6;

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
import com.welbeto.data.location9.RedeemStateFragment;
import com.welbeto.data.type.CustomType;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

@SuppressWarnings({"WeakerAccess", "unused"})
public final class RedeemOfferMutation implements Mutation<RedeemOfferMutation.Data, RedeemOfferMutation.Data, RedeemOfferMutation.Variables> {
  // Returned unchanged by operationId(); it is kept separately from QUERY_DOCUMENT.
  public static final String OPERATION_ID = "08e2912a080a03606b819a15d9a3dbb94e79850e4b9a44b77ea45bcd4ab14cc0";

  // The transitionOfferState selection asks only for __typename and the RedeemStateFragment
  // spread, which is why TransitionOfferState.fields has exactly those two entries; every fragment
  // the spread depends on is defined inline so the document stands on its own.
  public static final String QUERY_DOCUMENT = "mutation RedeemOffer($offerId: ID!, $locationId: ID!, $currentState: String!, $transitionIndex: Int!, $clientArgs: String!, $supported: [String!]) {\n"
      + "  transitionOfferState(offerId: $offerId, locationId: $locationId, currentState: $currentState, transitionIndex: $transitionIndex, clientArgs: $clientArgs, supported: $supported) {\n"
      + "    __typename\n"
      + "    ...RedeemStateFragment\n"
      + "  }\n"
      + "}\n"
      + "fragment RedeemStateFragment on OfferState {\n"
      + "  __typename\n"
      + "  name\n"
      + "  type\n"
      + "  expiresIn\n"
      + "  unfrozenIn\n"
      + "  refreshInterval\n"
      + "  meta {\n"
      + "    __typename\n"
      + "    ...OfferStateMetaFragment\n"
      + "  }\n"
      + "  transitions {\n"
      + "    __typename\n"
      + "    ...OfferStateTransitionFragment\n"
      + "  }\n"
      + "}\n"
      + "fragment OfferStateMetaFragment on OfferStateMeta {\n"
      + "  __typename\n"
      + "  actionTarget\n"
      + "  actionType\n"
      + "  stateType\n"
      + "  progressCurrent\n"
      + "  progressTotal\n"
      + "}\n"
      + "fragment OfferStateTransitionFragment on OfferStateTransition {\n"
      + "  __typename\n"
      + "  index\n"
      + "  meta {\n"
      + "    __typename\n"
      + "    transitionButtonText\n"
      + "  }\n"
      + "  args {\n"
      + "    __typename\n"
      + "    name\n"
      + "    required\n"
      + "    type\n"
      + "  }\n"
      + "  targetType\n"
      + "}";

  // The name "RedeemOffer" matches the operation name declared in QUERY_DOCUMENT.
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "RedeemOffer";
    }
  };

  private final Variables operationVariables;

  // Every reference argument is null-checked, including supported, which must be an Input object
  // even when the variable is to be left out; transitionIndex is a primitive and needs no check.
  public RedeemOfferMutation(String offerId, String locationId, String currentState, int transitionIndex, String clientArgs, Input<List<String>> supported) {
    Utils.checkNotNull(offerId, "offerId == null");
    Utils.checkNotNull(locationId, "locationId == null");
    Utils.checkNotNull(currentState, "currentState == null");
    Utils.checkNotNull(clientArgs, "clientArgs == null");
    Utils.checkNotNull(supported, "supported == null");
    operationVariables = new Variables(offerId, locationId, currentState, transitionIndex, clientArgs, supported);
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public Data wrapData(Data data) {
    return data;
  }

  @Override
  public RedeemOfferMutation.Variables variables() {
    return operationVariables;
  }

  @Override
  public ResponseFieldMapper<Data> responseFieldMapper() {
    // A fresh mapper is returned on each call, so parses do not share mapper instances.
    return new Data.DataMapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  public static Builder builder() {
    return new Builder();
  }

  // Mutable collector for the constructor arguments; transitionIndex stays 0 if never set, and
  // supported starts absent so the variable is omitted unless a setter is called.
  public static final class Builder {
    private String offerId;

    private String locationId;

    private String currentState;

    private int transitionIndex;

    private String clientArgs;

    private Input<List<String>> supported = Input.absent();

    public Builder setOfferId(String offerId) {
      this.offerId = offerId;
      return this;
    }

    public Builder setLocationId(String locationId) {
      this.locationId = locationId;
      return this;
    }

    public Builder setCurrentState(String currentState) {
      this.currentState = currentState;
      return this;
    }

    public Builder setTransitionIndex(int transitionIndex) {
      this.transitionIndex = transitionIndex;
      return this;
    }

    public Builder setClientArgs(String clientArgs) {
      this.clientArgs = clientArgs;
      return this;
    }

    /**
     * Wraps the list with Input.fromNullable; if that yields a defined Input holding null, the
     * marshaller writes an explicit null list instead of omitting the key.
     */
    public Builder setSupported(List<String> supported) {
      this.supported = Input.fromNullable(supported);
      return this;
    }

    /**
     * Rejects a null Input but accepts Input.absent(), which lets a caller reset supported so it
     * is left out of the request.
     */
    public Builder setSupported(Input<List<String>> supported) {
      this.supported = Utils.checkNotNull(supported, "supported == null");
      return this;
    }

    /**
     * Fails fast with a per-field message before reaching the constructor; transitionIndex is not
     * checked, so an unset index is sent as 0.
     */
    public RedeemOfferMutation build() {
      Utils.checkNotNull(offerId, "offerId == null");
      Utils.checkNotNull(locationId, "locationId == null");
      Utils.checkNotNull(currentState, "currentState == null");
      Utils.checkNotNull(clientArgs, "clientArgs == null");
      return new RedeemOfferMutation(offerId, locationId, currentState, transitionIndex, clientArgs, supported);
    }
  }

  public static final class Variables extends Operation.Variables {
    private final String offerId;

    private final String locationId;

    private final String currentState;

    private final int transitionIndex;

    private final String clientArgs;

    private final Input<List<String>> supported;

    /**
     * Insertion-ordered mirror of the fields, filled only in the constructor, so valueMap() lists
     * entries in declaration order from offerId to supported.
     */
    private final transient Map<String, Object> resolvedValues;

    public Variables(String offerId, String locationId, String currentState, int transitionIndex, String clientArgs, Input<List<String>> supported) {
      this.offerId = offerId;
      this.locationId = locationId;
      this.currentState = currentState;
      this.transitionIndex = transitionIndex;
      this.clientArgs = clientArgs;
      this.supported = supported;
      this.resolvedValues = new LinkedHashMap<>();
      this.resolvedValues.put("offerId", offerId);
      this.resolvedValues.put("locationId", locationId);
      this.resolvedValues.put("currentState", currentState);
      this.resolvedValues.put("transitionIndex", transitionIndex);
      this.resolvedValues.put("clientArgs", clientArgs);
      // Only a defined Input adds a "supported" key: absent leaves the key out entirely, while a
      // defined null maps "supported" to null.
      if (supported.defined) {
        this.resolvedValues.put("supported", supported.value);
      }
    }

    public String getOfferId() {
      return offerId;
    }

    public String getLocationId() {
      return locationId;
    }

    public String getCurrentState() {
      return currentState;
    }

    public int getTransitionIndex() {
      return transitionIndex;
    }

    public String getClientArgs() {
      return clientArgs;
    }

    public Input<List<String>> getSupported() {
      return supported;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Read-only view over resolvedValues; since nothing writes to that map after construction,
      // the view never changes.
      return Collections.unmodifiableMap(resolvedValues);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // The two identifiers go through the custom ID scalar and the other strings as plain
          // strings, matching the ID! and String! declarations in the document.
          writer.writeCustom("offerId", CustomType.ID, offerId);
          writer.writeCustom("locationId", CustomType.ID, locationId);
          writer.writeString("currentState", currentState);
          writer.writeInt("transitionIndex", transitionIndex);
          writer.writeString("clientArgs", clientArgs);
          // Three cases: absent writes nothing, defined null writes a null list, and otherwise
          // each item is written in list order.
          if (supported.defined) {
            writer.writeList("supported", supported.value != null ? new InputFieldWriter.ListWriter() {
              @Override
              public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
                for (String $item : supported.value) {
                  listItemWriter.writeString($item);
                }
              }
            } : null);
          }
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * A single required field whose argument map points every argument to the variable of the same
     * name, so the values come from Variables at request time.
     */
    public static final ResponseField[] fields = new ResponseField[] {
      ResponseField.forObject("transitionOfferState", "transitionOfferState", new UnmodifiableMapBuilder<java.lang.String, java.lang.Object>(6)
        .put("offerId",
                new UnmodifiableMapBuilder<java.lang.String, java.lang.Object>(2)
                  .put("kind", "Variable")
                  .put("variableName", "offerId")
                .build())
        .put("locationId",
                new UnmodifiableMapBuilder<java.lang.String, java.lang.Object>(2)
                  .put("kind", "Variable")
                  .put("variableName", "locationId")
                .build())
        .put("currentState",
                new UnmodifiableMapBuilder<java.lang.String, java.lang.Object>(2)
                  .put("kind", "Variable")
                  .put("variableName", "currentState")
                .build())
        .put("transitionIndex",
                new UnmodifiableMapBuilder<java.lang.String, java.lang.Object>(2)
                  .put("kind", "Variable")
                  .put("variableName", "transitionIndex")
                .build())
        .put("clientArgs",
                new UnmodifiableMapBuilder<java.lang.String, java.lang.Object>(2)
                  .put("kind", "Variable")
                  .put("variableName", "clientArgs")
                .build())
        .put("supported",
                new UnmodifiableMapBuilder<java.lang.String, java.lang.Object>(2)
                  .put("kind", "Variable")
                  .put("variableName", "supported")
                .build())
      .build(), false, Collections.<ResponseField.Condition>emptyList())
    };

    public final TransitionOfferState transitionOfferState;

    /**
     * Cached description; the fields are final, so two threads that both compute it build equal
     * strings.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(TransitionOfferState transitionOfferState) {
      // A Data without transitionOfferState is rejected here, so a mapped response with that field
      // null fails at construction.
      this.transitionOfferState = Utils.checkNotNull(transitionOfferState, "transitionOfferState == null");
    }

    public TransitionOfferState getTransitionOfferState() {
      return this.transitionOfferState;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes the nested object under its one field, delegating its contents to the child
          // marshaller.
          writer.writeObject(fields[0], transitionOfferState.marshaller());
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "transitionOfferState=" + transitionOfferState
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        return this.transitionOfferState.equals(that.transitionOfferState);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Starting from 1 and multiplying gives 1000003 before the child hash is mixed in; for
        // example, a child hash of 0 leaves the result at 1000003.
        int h = 1;
        h *= 1000003;
        h ^= transitionOfferState.hashCode();
        // $hashCode is stored before the volatile flag is set, so any thread that sees the flag
        // true also sees the finished hash.
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class DataMapper implements ResponseFieldMapper<Data> {
      /**
       * Created once per DataMapper and reused for every map call on it.
       */
      public final TransitionOfferState.TransitionOfferStateMapper transitionOfferStateFieldMapper = new TransitionOfferState.TransitionOfferStateMapper();

      @Override
      public Data map(ResponseReader reader) {
        // The callback receives a reader scoped to the nested object; if the reader returns null,
        // the Data constructor rejects it.
        final TransitionOfferState transitionOfferState = reader.readObject(fields[0], new ResponseReader.ObjectReader<TransitionOfferState>() {
          @Override
          public TransitionOfferState read(ResponseReader reader) {
            return transitionOfferStateFieldMapper.map(reader);
          }
        });
        return new Data(transitionOfferState);
      }
    }
  }

  public static class TransitionOfferState {
    /**
     * Entry zero reads __typename; entry one reuses the same name as a fragment condition listing
     * "OfferState", the type the RedeemStateFragment spread applies to.
     */
    public static final ResponseField[] fields = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forFragment("__typename", "__typename", Arrays.asList(new String[] {
        "OfferState"
      }))
    };

    public final String typename;

    private final Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public TransitionOfferState(String typename, Fragments fragments) {
      // Both parts are required, so a parsed object with no fragment data fails here rather than
      // later in marshalling.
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
          writer.writeString(fields[0], typename);
          // Fragment fields are written into the same writer after __typename, flattening them
          // into this object just as the spread does in the query.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "TransitionOfferState{"
          + "__typename=" + typename + ", "
          + "fragments=" + fragments
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof TransitionOfferState) {
        TransitionOfferState that = (TransitionOfferState) o;
        return this.typename.equals(that.typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        // Each component is mixed in turn: 1 becomes 1000003, is XORed with the typename hash,
        // multiplied by 1000003 again, then XORed with the fragments hash, so equal typename and
        // fragments always give equal results.
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Holds the parsed fragment spreads of a TransitionOfferState; here there is exactly one.
     */
    public static class Fragments {
      public final RedeemStateFragment redeemStateFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(RedeemStateFragment redeemStateFragment) {
        this.redeemStateFragment = Utils.checkNotNull(redeemStateFragment, "redeemStateFragment == null");
      }

      public RedeemStateFragment getRedeemStateFragment() {
        return this.redeemStateFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // Copies the field into a local before the check, so the check and the call use the
            // same reference.
            final RedeemStateFragment $redeemStateFragment = redeemStateFragment;
            if ($redeemStateFragment != null) {
              $redeemStateFragment.marshaller().marshal(writer);
            }
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "redeemStateFragment=" + redeemStateFragment
            + "}";
        }
        return $toString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof Fragments) {
          Fragments that = (Fragments) o;
          // Equality and hashing depend only on the wrapped fragment, so two wrappers of equal
          // fragments are interchangeable.
          return this.redeemStateFragment.equals(that.redeemStateFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= redeemStateFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class FragmentsMapper {
        public final RedeemStateFragment.RedeemStateFragmentMapper redeemStateFragmentFieldMapper = new RedeemStateFragment.RedeemStateFragmentMapper();

        /**
         * Parses the fragment from the same reader as the enclosing object, since its fields sit
         * at the same level, and refuses a null result.
         */
        public Fragments map(ResponseReader reader, String conditionalType) {
          RedeemStateFragment redeemStateFragment = redeemStateFragmentFieldMapper.map(reader);
          return new Fragments(Utils.checkNotNull(redeemStateFragment, "redeemStateFragment == null"));
        }
      }
    }

    public static final class TransitionOfferStateMapper implements ResponseFieldMapper<TransitionOfferState> {
      public final Fragments.FragmentsMapper fragmentsFieldMapper = new Fragments.FragmentsMapper();

      @Override
      public TransitionOfferState map(ResponseReader reader) {
        // __typename is read first so that the conditional read below has the object's concrete
        // type available.
        final String __typename = reader.readString(fields[0]);
        // The callback receives the conditional type and the reader and hands both to
        // FragmentsMapper; a null result is rejected by the TransitionOfferState constructor.
        final Fragments fragments = reader.readConditional(fields[1], new ResponseReader.ConditionalTypeReader<Fragments>() {
          @Override
          public Fragments read(String conditionalType, ResponseReader reader) {
            return fragmentsFieldMapper.map(reader, conditionalType);
          }
        });
        return new TransitionOfferState(__typename, fragments);
      }
    }
  }
}
