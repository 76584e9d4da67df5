/*
 * Builds the request for a GraphQL mutation that deletes an offer bookmark, and reads its one
 * boolean result. Arguments pass through the Builder or the constructor into an immutable
 * Variables object. The Apollo client sends that object with QUERY_DOCUMENT and OPERATION_ID, and
 * decodes the reply with Data.Mapper. An absent businessId Input is never sent, while a defined
 * one is sent even when its value is null.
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

public final class DeleteOfferBookmarkMutation implements Mutation<DeleteOfferBookmarkMutation.Data, DeleteOfferBookmarkMutation.Data, DeleteOfferBookmarkMutation.Variables> {
  /**
   * Handed back as-is by operationId(); nothing at runtime links it to QUERY_DOCUMENT, so changing
   * the query text does not change this value.
   */
  public static final String OPERATION_ID = "133364a03d519148498049b444454e652cfa7de783206ff2e638909fb1852e1f";

  /**
   * offerId and locationIds are required by the declared types, while businessId and the
   * individual list items are allowed to be null.
   */
  public static final String QUERY_DOCUMENT = "mutation DeleteOfferBookmarkMutation($offerId: String!, $businessId: String, $locationIds: [String]!) {\n"
      + "  deleteOfferBookmark(offerId: $offerId, businessId: $businessId, locationIds: $locationIds)\n"
      + "}";

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "DeleteOfferBookmarkMutation";
    }
  };

  private final DeleteOfferBookmarkMutation.Variables variableValues;

  /**
   * The Input wrapper for businessId must itself be non-null; whether a value is sent depends on
   * its defined flag.
   */
  public DeleteOfferBookmarkMutation(String offerId, Input<String> businessId,
      List<String> locationIds) {
    Utils.checkNotNull(offerId, "offerId == null");
    Utils.checkNotNull(businessId, "businessId == null");
    Utils.checkNotNull(locationIds, "locationIds == null");
    // The Variables constructor reads businessId.defined, so it relies on the null checks before
    // it.
    variableValues = new DeleteOfferBookmarkMutation.Variables(offerId, businessId, locationIds);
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
  public DeleteOfferBookmarkMutation.Data wrapData(DeleteOfferBookmarkMutation.Data data) {
    return data;
  }

  @Override
  public DeleteOfferBookmarkMutation.Variables variables() {
    return variableValues;
  }

  @Override
  public ResponseFieldMapper<DeleteOfferBookmarkMutation.Data> responseFieldMapper() {
    return new DeleteOfferBookmarkMutation.Data.Mapper();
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
     * The absent default is what makes businessId optional: if the setter is never called, the
     * variable is left out of the request.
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
     * A null argument still becomes a defined Input with a null value, so the server receives
     * businessId as null rather than no value.
     */
    public Builder businessId(String businessId) {
      this.businessId = Input.fromNullable(businessId);
      return this;
    }

    /**
     * Input.absent() can be passed here to clear an earlier value; a null Input fails the check.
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
     * Only offerId and locationIds can still be null at this point; the default and the checked
     * setter keep businessId non-null.
     */
    public DeleteOfferBookmarkMutation build() {
      Utils.checkNotNull(offerId, "offerId == null");
      Utils.checkNotNull(locationIds, "locationIds == null");
      return new DeleteOfferBookmarkMutation(offerId, businessId, locationIds);
    }
  }

  public static class Data implements Operation.Data {
    /**
     * One descriptor for the boolean result, used when reading and writing. Its arguments point at
     * the operation variables by name, and the false flag marks the field as required.
     */
    public static final ResponseField[] $responseFields = {
      ResponseField.forBoolean("deleteOfferBookmark", "deleteOfferBookmark", new UnmodifiableMapBuilder<String, Object>(3)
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

    public final boolean deleteOfferBookmark;

    /**
     * Caches filled on first use. If two threads race, both compute the same value, so either
     * write is fine.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(boolean deleteOfferBookmark) {
      this.deleteOfferBookmark = deleteOfferBookmark;
    }

    public boolean getDeleteOfferBookmark() {
      return this.deleteOfferBookmark;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeBoolean($responseFields[0], deleteOfferBookmark);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "deleteOfferBookmark=" + deleteOfferBookmark
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // Equality rests on the boolean alone; because Data is not final, a subclass instance can
      // pass this test.
      if (o instanceof DeleteOfferBookmarkMutation.Data) {
        DeleteOfferBookmarkMutation.Data that = (DeleteOfferBookmarkMutation.Data) o;
        return this.deleteOfferBookmark == that.deleteOfferBookmark;
      }
      return false;
    }

    @Override
    public int hashCode() {
      // The flag is set only after $hashCode is stored, so any thread that reads it as true also
      // reads the stored hash.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        // Worked values: true gives 1000003 ^ 1231 = 1001100, and false gives 1000003 ^ 1237 =
        // 1001110.
        h ^= Boolean.valueOf(deleteOfferBookmark).hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<DeleteOfferBookmarkMutation.Data> {
      @Override
      public DeleteOfferBookmarkMutation.Data map(ResponseReader reader) {
        final boolean deleteOfferBookmark = reader.readBoolean($responseFields[0]);
        return new DeleteOfferBookmarkMutation.Data(deleteOfferBookmark);
      }
    }
  }

  public static final class Variables extends Operation.Variables {
    private final String offerId;

    private final Input<String> businessId;

    private final List<String> locationIds;

    /**
     * The LinkedHashMap keeps the order offerId, businessId, locationIds for anyone reading
     * valueMap().
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    public Variables(String offerId, Input<String> businessId,
        List<String> locationIds) {
      this.offerId = offerId;
      this.businessId = businessId;
      this.locationIds = locationIds;
      valueMap.put("offerId", offerId);
      // When businessId is absent there is no key at all; when it is defined with a null value,
      // the key is present and maps to null.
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
      // Callers get an unmodifiable view of the internal map, not a separate copy.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeString("offerId", offerId);
          // The same defined test as the constructor, so the JSON and valueMap() agree on whether
          // businessId appears.
          if (businessId.defined) {
            writer.writeString("businessId", businessId.value != null ? businessId.value : null);
          }
          writer.writeList("locationIds", new InputFieldWriter.ListWriter() {
          @Override
          public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
            // Each item is written in list order, and a null item is written as null; an empty
            // list writes nothing.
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
