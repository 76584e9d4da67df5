/*
 * Builds the request for a GraphQL mutation that creates an offer bookmark, and reads back its
 * single boolean result. The Builder or the constructor checks the arguments and stores them in a
 * Variables object. The Apollo client then takes the query text, the operation id and variables()
 * to send the request, and uses the mapper from responseFieldMapper() to turn the reply into Data.
 * businessId is optional: when its Input is absent, it is left out of both the variable map and
 * the serialized JSON.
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

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class CreateOfferBookmarkMutation implements Mutation<CreateOfferBookmarkMutation.Data, CreateOfferBookmarkMutation.Data, CreateOfferBookmarkMutation.Variables> {
  /**
   * Returned unchanged by operationId(); nothing ties it to QUERY_DOCUMENT at runtime, so editing
   * the query text leaves this value as it is.
   */
  public static final String OPERATION_ID = "dc962b9b61cb27cb3cc9023980af5120e6ba64a93a378579c788f5c3837e97a4";

  /**
   * The declared types set the contract: offerId is non-null, businessId is nullable, and
   * locationIds is a non-null list whose items may be null.
   */
  public static final String QUERY_DOCUMENT = "mutation CreateOfferBookmarkMutation($offerId: String!, $businessId: String, $locationIds: [String]!) {\n"
      + "  createOfferBookmark(offerId: $offerId, businessId: $businessId, locationIds: $locationIds)\n"
      + "}";

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "CreateOfferBookmarkMutation";
    }
  };

  private final CreateOfferBookmarkMutation.Variables variableValues;

  /**
   * Each argument must be non-null; for businessId that means the Input wrapper, which may still
   * be absent or hold null.
   */
  public CreateOfferBookmarkMutation(String offerId, Input<String> businessId, List<String> locationIds) {
    Utils.checkNotNull(offerId, "offerId == null");
    Utils.checkNotNull(businessId, "businessId == null");
    Utils.checkNotNull(locationIds, "locationIds == null");
    // Variables reads businessId.defined straight away, so the check above must come first.
    variableValues = new CreateOfferBookmarkMutation.Variables(offerId, businessId, locationIds);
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
  public CreateOfferBookmarkMutation.Data wrapData(CreateOfferBookmarkMutation.Data data) {
    return data;
  }

  @Override
  public CreateOfferBookmarkMutation.Variables variables() {
    return variableValues;
  }

  @Override
  public ResponseFieldMapper<CreateOfferBookmarkMutation.Data> responseFieldMapper() {
    return new CreateOfferBookmarkMutation.Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private String offerId;

    /**
     * Starts absent, so a builder that never sets businessId omits it from the request instead of
     * sending null.
     */
    private Input<String> businessId = Input.absent();

    private List<String> locationIds;

    public Builder() {
    }

    public Builder offerId(String offerId) {
      this.offerId = offerId;
      return this;
    }

    /**
     * Input.fromNullable marks even a null value as defined, so null here sends an explicit null
     * businessId rather than omitting it.
     */
    public Builder businessId(String businessId) {
      this.businessId = Input.fromNullable(businessId);
      return this;
    }

    /**
     * Passing Input.absent() drops a businessId set earlier; a null Input is rejected.
     */
    public Builder businessId(Input<String> businessId) {
      this.businessId = Utils.checkNotNull(businessId, "businessId == null");
      return this;
    }

    public Builder locationIds(List<String> locationIds) {
      this.locationIds = locationIds;
      return this;
    }

    /**
     * offerId and locationIds have no defaults, so they are checked here; businessId cannot be
     * null because of its default and its checked setter.
     */
    public CreateOfferBookmarkMutation build() {
      Utils.checkNotNull(offerId, "offerId == null");
      Utils.checkNotNull(locationIds, "locationIds == null");
      return new CreateOfferBookmarkMutation(offerId, businessId, locationIds);
    }
  }

  public static class Data implements Operation.Data {
    /**
     * The single boolean field that both Mapper and marshaller() use. Each argument refers to the
     * operation variable of the same name, and false marks the field as not optional.
     */
    public static final ResponseField[] $responseFields = {
      ResponseField.forBoolean("createOfferBookmark", "createOfferBookmark", new UnmodifiableMapBuilder<String, Object>(3)
        .put("offerId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "offerId")
        .build())
        .put("businessId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "businessId")
        .build())
        .put("locationIds", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "locationIds")
        .build())
      .build(), false, Collections.<ResponseField.Condition>emptyList())
    };

    public final boolean createOfferBookmark;

    /**
     * Lazy caches for toString() and hashCode(). Volatile lets other threads see a value once it
     * is computed; two threads racing on the first call just compute the same value twice.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(boolean createOfferBookmark) {
      this.createOfferBookmark = createOfferBookmark;
    }

    public boolean getCreateOfferBookmark() {
      return this.createOfferBookmark;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeBoolean($responseFields[0], createOfferBookmark);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "createOfferBookmark=" + createOfferBookmark
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // Only the boolean is compared, and Data is not final, so an instance of a subclass can
      // compare equal.
      if (o instanceof CreateOfferBookmarkMutation.Data) {
        CreateOfferBookmarkMutation.Data that = (CreateOfferBookmarkMutation.Data) o;
        return this.createOfferBookmark == that.createOfferBookmark;
      }
      return false;
    }

    @Override
    public int hashCode() {
      // $hashCode is written before $hashCodeMemoized, so a thread that sees the flag set also
      // sees the finished hash.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        // For true: 1 * 1000003 = 1000003, then 1000003 ^ 1231 = 1001100; for false: 1000003 ^
        // 1237 = 1001110.
        h ^= Boolean.valueOf(createOfferBookmark).hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<CreateOfferBookmarkMutation.Data> {
      @Override
      public CreateOfferBookmarkMutation.Data map(ResponseReader reader) {
        final boolean createOfferBookmark = reader.readBoolean($responseFields[0]);
        return new CreateOfferBookmarkMutation.Data(createOfferBookmark);
      }
    }
  }

  public static final class Variables extends Operation.Variables {
    private final String offerId;

    private final Input<String> businessId;

    private final List<String> locationIds;

    /**
     * Keys go in as offerId, businessId, locationIds, and valueMap() keeps that order.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    public Variables(String offerId, Input<String> businessId,
        List<String> locationIds) {
      this.offerId = offerId;
      this.businessId = businessId;
      this.locationIds = locationIds;
      valueMap.put("offerId", offerId);
      // An absent businessId gets no key, while a defined null gets a key that maps to null.
      if (businessId.defined) {
      valueMap.put("businessId", businessId.value);
      }
      valueMap.put("locationIds", locationIds);
    }

    public String getOfferId() {
      return offerId;
    }

    public Input<String> getBusinessId() {
      return businessId;
    }

    public List<String> getLocationIds() {
      return locationIds;
    }

    @Override
    public Map<String, Object> valueMap() {
      // A read-only view over the live map, not a copy.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeString("offerId", offerId);
          // Matches the map: businessId is written only when defined, and it may then be written
          // as null.
          if (businessId.defined) {
            writer.writeString("businessId", businessId.value != null ? businessId.value : null);
          }
          writer.writeList("locationIds", new InputFieldWriter.ListWriter() {
          @Override
          public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
            // Items are written in list order; an empty list writes no items.
            for (final String $item : locationIds) {
              listItemWriter.writeString($item);
            }
          }
        });
        }
      };
    }
  }
}
