/*
 * Describes one GraphQL query that fetches three things for an offer at a location: its redeem
 * state, whether it can be redeemed, and its promo code and schedules. It then turns the response
 * into immutable objects. A caller builds the query through Builder or the constructor, which pack
 * the two ids and the optional supported list into RedeemStateVariables, and the variables'
 * marshaller writes them into the request. RedeemStateData.Mapper reads the response and hands
 * each top-level object to the mapper of OfferStateField, OfferStatusField or OfferData. The first
 * two of those delegate to fragment mappers from another package. Each value class can also write
 * itself back out through a marshaller, and each lazily caches its string form and hash code.
 */
package com.welbeto.data.collection6;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMapper;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseReader;
import com.apollographql.apollo.api.ResponseWriter;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;
import com.welbeto.data.type.CustomType;
import com.welbeto.data.location9.OfferStatusFragment;
import com.welbeto.data.location9.RedeemStateFragment;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The same RedeemStateData type serves as both the parsed data and the wrapped data, which is why
 * wrapData can return its argument unchanged.
 */
public final class RedeemStateQuery implements Query<RedeemStateQuery.RedeemStateData, RedeemStateQuery.RedeemStateData, RedeemStateQuery.RedeemStateVariables> {
  /**
   * Fixed identifier returned by operationId(). It is kept separately from the document text, so
   * editing QUERY_DOCUMENT does not change this value unless it is replaced as well.
   */
  public static final String OPERATION_ID = "08dbbe84ff6d557d4bae88e8af1fcf759849a0ef170ffecb568f75d1ab3822d8";

  /**
   * Full request text: the query plus the four fragments it relies on. OfferStateMetaFragment and
   * OfferStateTransitionFragment are included although the query never spreads them directly,
   * because RedeemStateFragment spreads them and GraphQL needs every spread fragment defined in
   * the same document. The top-level selection names here must match the response names in
   * RedeemStateData.FIELDS, since the mapper reads by those names.
   */
  public static final String QUERY_DOCUMENT = "query RedeemState($offerId: ID!, $locationId: ID!, $supported: [String!]) {\n"
      + "  offerState(offerId: $offerId, locationId: $locationId, supported: $supported) {\n"
      + "    __typename\n"
      + "    ...RedeemStateFragment\n"
      + "  }\n"
      + "  offerStatus(offerId: $offerId, locationId: $locationId) {\n"
      + "    __typename\n"
      + "    ...OfferStatusFragment\n"
      + "  }\n"
      + "  offer(offerId: $offerId) {\n"
      + "    __typename\n"
      + "    promoCode\n"
      + "    schedules\n"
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
      + "fragment OfferStatusFragment on OfferStatus {\n"
      + "  __typename\n"
      + "  redeemable\n"
      + "  reason\n"
      + "  limitDetails {\n"
      + "    __typename\n"
      + "    perProfile {\n"
      + "      __typename\n"
      + "      total\n"
      + "      used\n"
      + "      priority\n"
      + "    }\n"
      + "    perProfilePerWindow {\n"
      + "      __typename\n"
      + "      total\n"
      + "      used\n"
      + "      granularity\n"
      + "      resetsIn\n"
      + "      priority\n"
      + "    }\n"
      + "    global {\n"
      + "      __typename\n"
      + "      total\n"
      + "      used\n"
      + "      priority\n"
      + "    }\n"
      + "    globalPerWindow {\n"
      + "      __typename\n"
      + "      total\n"
      + "      used\n"
      + "      granularity\n"
      + "      resetsIn\n"
      + "      priority\n"
      + "    }\n"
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

  /**
   * Matches the operation name declared at the head of QUERY_DOCUMENT; name() returns this one
   * shared instance.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "RedeemState";
    }
  };

  /**
   * Built once in the constructor and never replaced, so every call to variables() returns the
   * same object.
   */
  private final RedeemStateVariables variables;

  /**
   * All three arguments must be non-null. Leaving supported out is expressed as Input.absent()
   * rather than null. For example, new RedeemStateQuery("o1", "l1", Input.absent()) yields
   * variables whose value map holds only offerId and locationId.
   */
  public RedeemStateQuery(String offerId, String locationId,
      Input<List<String>> supported) {
    // Utils.checkNotNull throws NullPointerException carrying the given message, so a missing id
    // fails here before any variables exist.
    Utils.checkNotNull(offerId, "offerId == null");
    Utils.checkNotNull(locationId, "locationId == null");
    Utils.checkNotNull(supported, "supported == null");
    variables = new RedeemStateVariables(offerId, locationId, supported);
  }

  /**
   * A fresh builder starts with supported absent, so only offerId and locationId have to be set
   * before build().
   */
  public static RedeemStateQuery.Builder newBuilder() {
    return new Builder();
  }

  @Override
  public RedeemStateQuery.RedeemStateVariables variables() {
    return this.variables;
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Returns a new Mapper on each call, and each Mapper creates its own nested mappers, so no
   * mapper is shared between calls.
   */
  @Override
  public ResponseFieldMapper<RedeemStateQuery.RedeemStateData> responseFieldMapper() {
    return new RedeemStateData.Mapper();
  }

  @Override
  public RedeemStateData wrapData(RedeemStateData data) {
    return data;
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  /**
   * Collects arguments in any order and checks nothing until build(); every setter returns this so
   * calls can be chained.
   */
  public static final class Builder {
    private String offerId;

    private String locationId;

    /**
     * Defaults to absent, so a builder that never sets supported leaves the variable out of both
     * the value map and the written request.
     */
    private Input<List<String>> supported = Input.absent();

    public Builder locationId(String locationId) {
      this.locationId = locationId;
      return this;
    }

    public Builder offerId(String offerId) {
      this.offerId = offerId;
      return this;
    }

    /**
     * Input.fromNullable marks the input as defined even when the list is null, so a null list is
     * later written as an explicit null instead of being left out.
     */
    public Builder supported(List<String> supported) {
      this.supported = Input.fromNullable(supported);
      return this;
    }

    /**
     * Takes a ready-made Input, which lets a caller pass Input.absent() to undo an earlier
     * supported(...) call; a null wrapper is rejected at once.
     */
    public Builder supportedInput(Input<List<String>> supported) {
      this.supported = Utils.checkNotNull(supported, "supported == null");
      return this;
    }

    /**
     * Checking the ids here makes a missing id fail at build time with the field's name. The
     * constructor then repeats these checks and also checks supported.
     */
    public RedeemStateQuery build() {
      Utils.checkNotNull(offerId, "offerId == null");
      Utils.checkNotNull(locationId, "locationId == null");
      return new RedeemStateQuery(offerId, locationId, supported);
    }
  }

  /**
   * Immutable holder of the three variables. valueMap and marshaller express the same values in
   * two forms, and both skip supported when it is absent.
   */
  public static final class RedeemStateVariables extends Operation.Variables {
    private final String offerId;

    private final String locationId;

    private final Input<List<String>> supported;

    /**
     * Filled only in the constructor. LinkedHashMap keeps the insertion order offerId, locationId,
     * supported for anyone iterating the value map.
     */
    private final transient Map<String, Object> valueMapCache = new LinkedHashMap<>();

    public RedeemStateVariables(String offerId, String locationId,
        Input<List<String>> supported) {
      this.offerId = offerId;
      this.locationId = locationId;
      this.supported = supported;
      this.valueMapCache.put("offerId", offerId);
      this.valueMapCache.put("locationId", locationId);
      // An absent supported is left out of the map entirely, while a defined one is stored even
      // when its value is null. For example, Input.fromNullable(null) gives a supported key mapped
      // to null.
      if (supported.defined) {
        this.valueMapCache.put("supported", supported.value);
      }
    }

    public String offerId() {
      return offerId;
    }

    public String locationId() {
      return locationId;
    }

    public Input<List<String>> supported() {
      return supported;
    }

    /**
     * Returns a read-only view over the cached map, so callers cannot add or remove variables.
     */
    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMapCache);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Both ids go through the ID custom scalar, matching the ID! types declared for $offerId
          // and $locationId in QUERY_DOCUMENT.
          writer.writeCustom("offerId", CustomType.ID, offerId);
          writer.writeCustom("locationId", CustomType.ID, locationId);
          // There are three cases. Absent writes nothing, leaving the variable out of the request.
          // Defined with a null value writes null in place of a list. Otherwise each string is
          // written in list order.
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

  /**
   * Root of the parsed response, holding the three top-level objects. All three are required, so a
   * response missing any of them cannot produce an instance.
   */
  public static class RedeemStateData implements Operation.Data {
    /**
     * One entry per top-level field, in the order the marshaller writes them and the mapper reads
     * them by index 0, 1 and 2. Each argument is a variable reference (kind Variable plus
     * variableName) rather than a literal, so its value is taken from the operation variable of
     * that name. The false flag marks each object as not optional, matching the constructor's null
     * checks.
     */
    public static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forObject("offerState", "offerState", new UnmodifiableMapBuilder<String, Object>(3)
        .put("offerId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "offerId")
        .build())
        .put("locationId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "locationId")
        .build())
        .put("supported", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "supported")
        .build())
      .build(), false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("offerStatus", "offerStatus", new UnmodifiableMapBuilder<String, Object>(2)
        .put("offerId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "offerId")
        .build())
        .put("locationId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "locationId")
        .build())
      .build(), false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("offer", "offer", new UnmodifiableMapBuilder<String, Object>(1)
        .put("offerId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "offerId")
        .build())
      .build(), false, Collections.<ResponseField.Condition>emptyList())
    };

    public final OfferStateField offerState;

    public final OfferStatusField offerStatus;

    public final OfferData offer;

    /**
     * Lazily built caches for toString and hashCode. They stay correct because every field that
     * feeds them is final, and volatile makes a written value visible to other threads.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Every object is rejected when null, so a parsed response with null in any top-level field
     * throws NullPointerException here.
     */
    public RedeemStateData(OfferStateField offerState,
        OfferStatusField offerStatus, OfferData offer) {
      this.offerState = Utils.checkNotNull(offerState, "offerState == null");
      this.offerStatus = Utils.checkNotNull(offerStatus, "offerStatus == null");
      this.offer = Utils.checkNotNull(offer, "offer == null");
    }

    public OfferData offer() {
      return this.offer;
    }

    public OfferStateField offerState() {
      return this.offerState;
    }

    public OfferStatusField offerStatus() {
      return this.offerStatus;
    }

    /**
     * Writes the three objects in FIELDS order, each through its own marshaller, which in turn
     * writes its fragment fields.
     */
    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeObject(FIELDS[0], offerState.marshaller());
          writer.writeObject(FIELDS[1], offerStatus.marshaller());
          writer.writeObject(FIELDS[2], offer.marshaller());
        }
      };
    }

    @Override
    public String toString() {
      // Built on the first call and reused afterwards. Two threads racing here may both build the
      // string, but they produce equal text because the fields are final.
      if ($toString == null) {
        $toString = "Data{"
          + "offerState=" + offerState + ", "
          + "offerStatus=" + offerStatus + ", "
          + "offer=" + offer
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      // Compares the fields with equals, so two separately parsed identical responses are equal.
      // No null checks are needed because the constructor forbids nulls.
      if (o == this) {
        return true;
      }
      if (o instanceof RedeemStateData) {
        RedeemStateData that = (RedeemStateData) o;
        return this.offerState.equals(that.offerState)
         && this.offerStatus.equals(that.offerStatus)
         && this.offer.equals(that.offer);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Computed once, then cached. h starts at 1, and for each field it is multiplied by 1000003
      // and XORed with that field's hash, with int overflow wrapping around. $hashCode is written
      // before the flag is set, so a thread that sees the flag as true also reads the stored
      // value.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= offerState.hashCode();
        h *= 1000003;
        h ^= offerStatus.hashCode();
        h *= 1000003;
        h ^= offer.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads the three top-level objects in FIELDS order and delegates each one to a nested mapper
     * held in a field, so those mappers are created once per Mapper.
     */
    public static final class Mapper implements ResponseFieldMapper<RedeemStateData> {
      public final OfferStateField.Mapper offerStateFieldMapper = new OfferStateField.Mapper();

      public final OfferStatusField.Mapper offerStatusFieldMapper = new OfferStatusField.Mapper();

      public final OfferData.Mapper offerDataFieldMapper = new OfferData.Mapper();

      @Override
      public RedeemStateData map(ResponseReader reader) {
        // Each callback receives a reader for the nested object and passes it to the matching
        // field mapper. A missing object here cannot yield a RedeemStateData, because the
        // constructor rejects null.
        final OfferStateField offerState = reader.readObject(FIELDS[0], new ResponseReader.ObjectReader<OfferStateField>() {
          @Override
          public OfferStateField read(ResponseReader reader) {
            return offerStateFieldMapper.map(reader);
          }
        });
        final OfferStatusField offerStatus = reader.readObject(FIELDS[1], new ResponseReader.ObjectReader<OfferStatusField>() {
          @Override
          public OfferStatusField read(ResponseReader reader) {
            return offerStatusFieldMapper.map(reader);
          }
        });
        final OfferData offer = reader.readObject(FIELDS[2], new ResponseReader.ObjectReader<OfferData>() {
          @Override
          public OfferData read(ResponseReader reader) {
            return offerDataFieldMapper.map(reader);
          }
        });
        return new RedeemStateData(offerState, offerStatus, offer);
      }
    }
  }

  /**
   * Plain selection on offer with no fragments: __typename and schedules are required, and
   * promoCode may be null.
   */
  public static class OfferData {
    /**
     * Only promoCode is marked optional (true). The order of this array fixes the indexes used by
     * both the marshaller and Mapper.
     */
    public static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("promoCode", "promoCode", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("schedules", "schedules", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    public final String __typename;

    public final String promoCode;

    public final List<String> schedules;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * promoCode is stored unchecked because its field is optional; a null __typename or schedules
     * throws NullPointerException.
     */
    public OfferData(String __typename, String promoCode,
        List<String> schedules) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.promoCode = promoCode;
      this.schedules = Utils.checkNotNull(schedules, "schedules == null");
    }

    public String __typename() {
      return this.__typename;
    }

    public String promoCode() {
      return this.promoCode;
    }

    public List<String> schedules() {
      return this.schedules;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], __typename);
          writer.writeString(FIELDS[1], promoCode);
          // The callback receives the list back as items and writes each element as a string,
          // keeping the list's order.
          writer.writeList(FIELDS[2], schedules, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (String $item : (List<String>) items) {
                listItemWriter.writeString($item);
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Offer{"
          + "__typename=" + __typename + ", "
          + "promoCode=" + promoCode + ", "
          + "schedules=" + schedules
          + "}";
      }
      return $toString;
    }

    /**
     * promoCode is compared null-safely since it may be null. For example, two offers with null
     * promoCode and equal other fields are equal.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof OfferData) {
        OfferData that = (OfferData) o;
        return this.__typename.equals(that.__typename)
         && (this.promoCode == null ? that.promoCode == null : this.promoCode.equals(that.promoCode))
         && this.schedules.equals(that.schedules);
      }
      return false;
    }

    /**
     * A null promoCode contributes 0 to the XOR, which keeps the hash consistent with equals,
     * where two null codes count as equal.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (promoCode == null) ? 0 : promoCode.hashCode();
        h *= 1000003;
        h ^= schedules.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads the fields in FIELDS order, reading each schedule item as a string. The resulting list
     * goes straight to the constructor, which rejects a null list.
     */
    public static final class Mapper implements ResponseFieldMapper<OfferData> {
      @Override
      public OfferData map(ResponseReader reader) {
        final String __typename = reader.readString(FIELDS[0]);
        final String promoCode = reader.readString(FIELDS[1]);
        final List<String> schedules = reader.readList(FIELDS[2], new ResponseReader.ListReader<String>() {
          @Override
          public String read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readString();
          }
        });
        return new OfferData(__typename, promoCode, schedules);
      }
    }
  }

  /**
   * Wraps offerState: its own __typename plus the RedeemStateFragment data read from the same
   * object, grouped under Fragments.
   */
  public static class OfferStateField {
    /**
     * The second entry is a fragment marker that reuses the __typename key and lists OfferState as
     * its type condition. Mapper passes it to readConditional, so the fragment mapper reads from
     * this same response object rather than a nested one.
     */
    public static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forFragment("__typename", "__typename", Arrays.asList("OfferState"))
    };

    public final String __typename;

    private final Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public OfferStateField(String __typename, Fragments fragments) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public String __typename() {
      return this.__typename;
    }

    public Fragments fragments() {
      return this.fragments;
    }

    /**
     * Writes __typename first, then lets the fragment write its own fields into the same writer,
     * so the output is one flat object, the same shape as the response.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], __typename);
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "OfferState{"
          + "__typename=" + __typename + ", "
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
      if (o instanceof OfferStateField) {
        OfferStateField that = (OfferStateField) o;
        return this.__typename.equals(that.__typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // A worked case with two fields: if both hashes were 0, the first step gives 1000003, and
      // the second gives 1000003 * 1000003 wrapped to int, which is -721379959.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<OfferStateField> {
      public final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      /**
       * Reads __typename before the conditional fragment. The fragment callback then maps
       * RedeemStateFragment from the reader it is given.
       */
      @Override
      public OfferStateField map(ResponseReader reader) {
        final String __typename = reader.readString(FIELDS[0]);
        final Fragments fragments = reader.readConditional(FIELDS[1], new ResponseReader.ConditionalTypeReader<Fragments>() {
          @Override
          public Fragments read(String conditionalType, ResponseReader reader) {
            return fragmentsFieldMapper.mapFragments(reader, conditionalType);
          }
        });
        return new OfferStateField(__typename, fragments);
      }
    }

    /**
     * Holds the fragment data spread into offerState. There is one required fragment, so equality
     * and the hash depend on it alone.
     */
    public static class Fragments {
      public final RedeemStateFragment redeemStateFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(RedeemStateFragment redeemStateFragment) {
        this.redeemStateFragment = Utils.checkNotNull(redeemStateFragment, "redeemStateFragment == null");
      }

      public RedeemStateFragment redeemStateFragment() {
        return this.redeemStateFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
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
          return this.redeemStateFragment.equals(that.redeemStateFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        // With one field, h is 1 * 1000003 XOR the fragment's hash. For example, a fragment
        // hashing to 5 gives 1000003 ^ 5 = 1000006.
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= redeemStateFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      /**
       * Keeps one RedeemStateFragment mapper. mapFragments reads the fragment and wraps it, and
       * map returns that same result typed as Object.
       */
      public static final class Mapper {
        public final RedeemStateFragment.RedeemStateFragmentMapper redeemStateFragmentFieldMapper = new RedeemStateFragment.RedeemStateFragmentMapper();

        public Fragments mapFragments(ResponseReader reader, String conditionalType) {
          RedeemStateFragment redeemStateFragment = redeemStateFragmentFieldMapper.map(reader);
          // Fails with a NullPointerException naming the fragment if its mapper yields null; the
          // Fragments constructor would reject null as well.
          Utils.checkNotNull(redeemStateFragment, "redeemStateFragment == null");
          return new Fragments(redeemStateFragment);
        }

        public Object map(ResponseReader reader, String conditionalType) throws IOException {
          return mapFragments(reader, conditionalType);
        }
      }
    }
  }

  /**
   * Same layout as OfferStateField but for offerStatus, with OfferStatus as the type condition and
   * OfferStatusFragment as the spread data.
   */
  public static class OfferStatusField {
    /**
     * Index 1 is the fragment marker that Mapper passes to readConditional, with OfferStatus as
     * its type condition.
     */
    public static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forFragment("__typename", "__typename", Arrays.asList("OfferStatus"))
    };

    public final String __typename;

    private final Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public OfferStatusField(String __typename, Fragments fragments) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public String __typename() {
      return this.__typename;
    }

    public Fragments fragments() {
      return this.fragments;
    }

    /**
     * Writes __typename, then the OfferStatusFragment fields into the same writer, mirroring how
     * Mapper reads them from one object.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], __typename);
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "OfferStatus{"
          + "__typename=" + __typename + ", "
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
      if (o instanceof OfferStatusField) {
        OfferStatusField that = (OfferStatusField) o;
        return this.__typename.equals(that.__typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Uses the same two-step multiply and XOR as OfferStateField, so equal __typename and
      // fragments always give equal hashes, as equals requires.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads __typename, then hands the same object's reader to the fragment mapper through
     * readConditional.
     */
    public static final class Mapper implements ResponseFieldMapper<OfferStatusField> {
      public final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public OfferStatusField map(ResponseReader reader) {
        final String __typename = reader.readString(FIELDS[0]);
        final Fragments fragments = reader.readConditional(FIELDS[1], new ResponseReader.ConditionalTypeReader<Fragments>() {
          @Override
          public Fragments read(String conditionalType, ResponseReader reader) {
            return fragmentsFieldMapper.mapFragments(reader, conditionalType);
          }
        });
        return new OfferStatusField(__typename, fragments);
      }
    }

    /**
     * Holds the OfferStatusFragment data for offerStatus; that single required fragment decides
     * equality and the hash.
     */
    public static class Fragments {
      public final OfferStatusFragment offerStatusFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(OfferStatusFragment offerStatusFragment) {
        this.offerStatusFragment = Utils.checkNotNull(offerStatusFragment, "offerStatusFragment == null");
      }

      public OfferStatusFragment offerStatusFragment() {
        return this.offerStatusFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            final OfferStatusFragment $offerStatusFragment = offerStatusFragment;
            if ($offerStatusFragment != null) {
              $offerStatusFragment.marshaller().marshal(writer);
            }
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "offerStatusFragment=" + offerStatusFragment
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
          return this.offerStatusFragment.equals(that.offerStatusFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= offerStatusFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      /**
       * Keeps one OfferStatusFragment mapper reused for every call; map returns the result of
       * mapFragments typed as Object.
       */
      public static final class Mapper {
        public final OfferStatusFragment.OfferStatusFragmentMapper offerStatusFragmentFieldMapper = new OfferStatusFragment.OfferStatusFragmentMapper();

        public Fragments mapFragments(ResponseReader reader, String conditionalType) {
          OfferStatusFragment offerStatusFragment = offerStatusFragmentFieldMapper.map(reader);
          // Rejects a null fragment result with a message naming the fragment before it is
          // wrapped.
          Utils.checkNotNull(offerStatusFragment, "offerStatusFragment == null");
          return new Fragments(offerStatusFragment);
        }

        public Object map(ResponseReader reader, String conditionalType) throws IOException {
          return mapFragments(reader, conditionalType);
        }
      }
    }
  }
}
