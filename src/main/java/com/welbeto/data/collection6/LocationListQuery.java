/*
 * Defines one GraphQL query, LocationList, for the Apollo client: the request is sent with its
 * variables, and the JSON response is turned into immutable Java objects. A caller fills a
 * Builder, and build() produces a query whose LocationListVariables leaves out every variable
 * still absent. The client sends QUERY_DOCUMENT or OPERATION_ID together with those variables. On
 * the way back, DataMapper passes the reader to LocationFeed.Mapper, which descends through the
 * Cursor, Location2, Business2 and Category2 mappers; each reads its __typename, then its nested
 * fields, then its fragment wrapper. The marshaller() methods walk the same tree in the same order
 * to write objects back out, and every FIELDS array fixes the field indices that both directions
 * depend on.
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
import com.welbeto.data.location9.BusinessListItemFragment;
import com.welbeto.data.location9.CategoryFragment;
import com.welbeto.data.location9.CursorFragment;
import com.welbeto.data.location9.LocationFragment;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Data is both the raw and the wrapped result type of this Query, which is why wrapData returns
 * its argument unchanged. Each instance holds only the variables object made in its constructor.
 */
public final class LocationListQuery implements Query<LocationListQuery.Data, LocationListQuery.Data, LocationListQuery.LocationListVariables> {

    /**
     * Returned by operationId() so the client can send an identifier in place of the full
     * document. Nothing computes it from QUERY_DOCUMENT at run time, so editing the document text
     * leaves this value unchanged.
     */
    public static final String OPERATION_ID = "c3ee13ac8ee9ac015871ba28e5ddb0772ac6d17e05b9edd03b0c2ec2a0be3641";
    /**
     * Full query text: the LocationList operation selects locationFeed with cursor and locations,
     * each location with its business and that business's categories, followed by the four
     * fragment definitions it spreads. Every selection asks for __typename, which each mapper
     * below reads first. The nesting here must match the FIELDS arrays and mappers; a field added
     * here without a matching mapper change is fetched but never read into any object.
     */
    public static final String QUERY_DOCUMENT = ("query LocationList($contextGeoArea: [[Float!]!], $cursor: String, $orderingGeoPoint: [Float!], $originGeoPoint: [Float!], $limit: Int) {\n" + "  locationFeed(contextGeoArea: $contextGeoArea, cursor: $cursor, orderingGeoPoint: $orderingGeoPoint, originGeoPoint: $originGeoPoint, limit: $limit) {\n") + "    __typename\n    cursor {\n      __typename\n      ...CursorFragment\n    }\n    locations {\n      __typename\n      ...LocationFragment\n      business {\n        __typename\n        ...BusinessListItemFragment\n        categories {\n          __typename\n          ...CategoryFragment\n        }\n      }\n    }\n  }\n}\nfragment BusinessListItemFragment on Business {\n  __typename\n  id\n  name\n  shortName\n  phone\n  url\n  desc\n  profileImages {\n    __typename\n    url\n  }\n}\nfragment CategoryFragment on Category {\n  __typename\n  id\n  name\n  shortName\n  iconSmallImages {\n    __typename\n    url\n  }\n}\nfragment CursorFragment on Cursor {\n  __typename\n  next\n  previous\n}\nfragment LocationFragment on Location {\n  __typename\n  id\n  name\n  distance\n  url\n  phone\n  shareUrl\n  address {\n    __typename\n    id\n    suite\n    streetAddress\n    street\n    postalcode\n    city\n    state\n    country\n    centre\n    nameShort\n    timezone\n  }\n  externalPlaceIds {\n    __typename\n    osm\n    google\n    yelp\n    directwest\n  }\n}";
    /**
     * A single shared instance whose name() is always LocationList, whatever variables a query
     * carries.
     */
    public static final OperationName OPERATION_NAME = new OperationName() {
        @Override
        public String name() {
            return "LocationList";
        }
    };
    /**
     * Set once in the constructor and handed out by variables(); it is the only per-instance state
     * of the query.
     */
    private final LocationListVariables variables;

    /**
     * Every argument must be a non-null Input; an unset variable is passed as Input.absent(), not
     * as null. A null Input throws NullPointerException from Utils.checkNotNull before any
     * variables object is created.
     */
    public LocationListQuery(Input<List<List<Double>>> contextGeoArea, Input<String> cursor, Input<List<Double>> orderingGeoPoint, Input<List<Double>> originGeoPoint, Input<Integer> limit) {
        Utils.checkNotNull(contextGeoArea, "contextGeoArea == null");
        Utils.checkNotNull(cursor, "cursor == null");
        Utils.checkNotNull(orderingGeoPoint, "orderingGeoPoint == null");
        Utils.checkNotNull(originGeoPoint, "originGeoPoint == null");
        Utils.checkNotNull(limit, "limit == null");
        this.variables = new LocationListQuery.LocationListVariables(contextGeoArea, cursor, orderingGeoPoint, originGeoPoint, limit);
    }

    /**
     * The Builder starts all five variables as absent, so a caller sets only the ones it needs and
     * build() supplies the rest.
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Identity mapping, because the operation's data type and the wrapped result type are the same
     * Data class.
     */
    public Data wrapData(Data data) {
        return data;
    }

    /**
     * Returns a new DataMapper on each call; that mapper builds the chain of nested mappers, one
     * for each response type, in its field initialisers.
     */
    public ResponseFieldMapper<Data> responseFieldMapper() {
        return new LocationListQuery.Data.DataMapper();
    }

    public LocationListVariables variables() {
        return this.variables;
    }

    /**
     * The same text for every instance; the per-query values travel separately through
     * variables().
     */
    public String queryDocument() {
        return QUERY_DOCUMENT;
    }

    public OperationName name() {
        return OPERATION_NAME;
    }

    public String operationId() {
        return OPERATION_ID;
    }

    /**
     * Holds the five variables twice: as typed Input fields, and as a name-to-value map.
     * valueMap() exposes the map, while marshaller() reads the Input fields directly; both paths
     * skip any Input whose defined flag is false.
     */
    public static final class LocationListVariables extends Operation.Variables {
        private final Input<List<List<Double>>> contextGeoArea;

        private final Input<String> cursor;

        private final Input<List<Double>> orderingGeoPoint;

        private final Input<List<Double>> originGeoPoint;

        private final Input<Integer> limit;

        /**
         * Filled only in the constructor, so its insertion order is always contextGeoArea, cursor,
         * orderingGeoPoint, originGeoPoint, limit. Being transient, it is left out of Java
         * serialization of this object.
         */
        private final transient Map<String, Object> variableValues = new LinkedHashMap<>();

        /**
         * A variable enters the map only when its Input is defined. Example: a Builder given only
         * limit(20) yields {limit=20}; adding cursor(null) yields {cursor=null, limit=20}, because
         * a defined Input holding null is still put into the map.
         */
        public LocationListVariables(Input<List<List<Double>>> contextGeoArea, Input<String> cursor, Input<List<Double>> orderingGeoPoint, Input<List<Double>> originGeoPoint, Input<Integer> limit) {
            this.contextGeoArea = contextGeoArea;
            this.cursor = cursor;
            this.orderingGeoPoint = orderingGeoPoint;
            this.originGeoPoint = originGeoPoint;
            this.limit = limit;
            if(contextGeoArea.defined) {
                this.variableValues.put("contextGeoArea", contextGeoArea.value);
            }
            if(cursor.defined) {
                this.variableValues.put("cursor", cursor.value);
            }
            if(orderingGeoPoint.defined) {
                this.variableValues.put("orderingGeoPoint", orderingGeoPoint.value);
            }
            if(originGeoPoint.defined) {
                this.variableValues.put("originGeoPoint", originGeoPoint.value);
            }
            if(limit.defined) {
                this.variableValues.put("limit", limit.value);
            }
        }

        public Input<List<List<Double>>> getContextGeoArea() {
            return this.contextGeoArea;
        }

        public Input<String> getCursor() {
            return this.cursor;
        }

        public Input<Integer> getLimit() {
            return this.limit;
        }

        public Input<List<Double>> getOrderingGeoPoint() {
            return this.orderingGeoPoint;
        }

        public Input<List<Double>> getOriginGeoPoint() {
            return this.originGeoPoint;
        }

        /**
         * A read-only view over variableValues, so callers cannot add or remove variables through
         * it.
         */
        public Map<String, Object> valueMap() {
            return Collections.unmodifiableMap(this.variableValues);
        }

        /**
         * Writes the defined variables in the same fixed order as the map. A defined Input whose
         * value is null is written as a null argument rather than skipped, so the request carries
         * an explicit null for that variable.
         */
        public InputFieldMarshaller marshaller() {
            return new InputFieldMarshaller() {
                public void marshal(InputFieldWriter writer) throws IOException {
                    if(LocationListQuery.LocationListVariables.this.contextGeoArea.defined) {
                        // The value is a list of lists of Double. Example: [[1.0, 2.0], [3.0,
                        // 4.0]] is written as an outer list holding two inner lists of two doubles
                        // each. A null outer value makes the whole argument null rather than an
                        // empty list.
                        writer.writeList("contextGeoArea", LocationListQuery.LocationListVariables.this.contextGeoArea.value != null?new InputFieldWriter.ListWriter() {
                            public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
                                // The generic Input value is cast to a raw List and then walked
                                // one level at a time, casting each element to List here and to
                                // Double further in.
                                Iterator iterator = ((List)LocationListQuery.LocationListVariables.this.contextGeoArea.value).iterator();

                                while(iterator.hasNext()) {
                                    // Declared final so that the anonymous writer below can
                                    // iterate it when writeList calls back.
                                    final List area = (List)iterator.next();
                                    // A null inner list is written as a null item, so the outer
                                    // list keeps its length and the positions of the other items.
                                    listItemWriter.writeList(area != null?new InputFieldWriter.ListWriter() {
                                        public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
                                            Iterator areaIterator = area.iterator();

                                            while(areaIterator.hasNext()) {
                                                Double item = (Double)areaIterator.next();
                                                listItemWriter.writeDouble(item);
                                            }

                                        }
                                    }:null);
                                }

                            }
                        }:null);
                    }

                    // A defined cursor is written as it stands; null therefore goes out as an
                    // explicit null string value.
                    if(LocationListQuery.LocationListVariables.this.cursor.defined) {
                        writer.writeString("cursor", (String)LocationListQuery.LocationListVariables.this.cursor.value);
                    }

                    // A flat list of Double, written in iteration order; a null list becomes a
                    // null argument. originGeoPoint below follows the same pattern.
                    if(LocationListQuery.LocationListVariables.this.orderingGeoPoint.defined) {
                        writer.writeList("orderingGeoPoint", LocationListQuery.LocationListVariables.this.orderingGeoPoint.value != null?new InputFieldWriter.ListWriter() {
                            public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
                                Iterator iterator = ((List)LocationListQuery.LocationListVariables.this.orderingGeoPoint.value).iterator();

                                while(iterator.hasNext()) {
                                    Double item = (Double)iterator.next();
                                    listItemWriter.writeDouble(item);
                                }

                            }
                        }:null);
                    }

                    if(LocationListQuery.LocationListVariables.this.originGeoPoint.defined) {
                        writer.writeList("originGeoPoint", LocationListQuery.LocationListVariables.this.originGeoPoint.value != null?new InputFieldWriter.ListWriter() {
                            public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
                                Iterator iterator = ((List)LocationListQuery.LocationListVariables.this.originGeoPoint.value).iterator();

                                while(iterator.hasNext()) {
                                    Double item = (Double)iterator.next();
                                    listItemWriter.writeDouble(item);
                                }

                            }
                        }:null);
                    }

                    // Unlike the three geo variables, limit is a single Int, so no list writer is
                    // needed.
                    if(LocationListQuery.LocationListVariables.this.limit.defined) {
                        writer.writeInt("limit", (Integer)LocationListQuery.LocationListVariables.this.limit.value);
                    }

                }
            };
        }
    }

    /**
     * Collects the five variables as Inputs, each starting absent, so build() leaves out any
     * variable that is never set. Every variable has two setters: one takes a plain value, the
     * other an Input, and the later call wins.
     */
    public static final class Builder {
        private Input<List<List<Double>>> contextGeoArea = Input.absent();

        private Input<String> cursor = Input.absent();

        private Input<List<Double>> orderingGeoPoint = Input.absent();

        private Input<List<Double>> originGeoPoint = Input.absent();

        private Input<Integer> limit = Input.absent();

        /**
         * With the plain-value setters, Input.fromNullable marks the variable as defined even when
         * the argument is null. Passing null therefore asks for an explicit null to be sent, not
         * for the variable to be left out.
         */
        public Builder contextGeoArea(List<List<Double>> contextGeoArea) {
            this.contextGeoArea = Input.fromNullable(contextGeoArea);
            return this;
        }

        public Builder orderingGeoPoint(List<Double> orderingGeoPoint) {
            this.orderingGeoPoint = Input.fromNullable(orderingGeoPoint);
            return this;
        }

        public Builder originGeoPoint(List<Double> originGeoPoint) {
            this.originGeoPoint = Input.fromNullable(originGeoPoint);
            return this;
        }

        /**
         * With the Input setters, a caller can pass Input.absent() to undo an earlier plain-value
         * call. A null Input throws here at once instead of failing later in build().
         */
        public Builder orderingGeoPoint(Input<List<Double>> orderingGeoPoint) {
            this.orderingGeoPoint = Utils.checkNotNull(orderingGeoPoint, "orderingGeoPoint == null");
            return this;
        }

        public Builder originGeoPoint(Input<List<Double>> originGeoPoint) {
            this.originGeoPoint = Utils.checkNotNull(originGeoPoint, "originGeoPoint == null");
            return this;
        }

        /**
         * Follows the same null rule as the other plain setters: null is sent as an explicit null
         * cursor.
         */
        public Builder cursor(String cursor) {
            this.cursor = Input.fromNullable(cursor);
            return this;
        }

        public Builder cursor(Input<String> cursor) {
            this.cursor = Utils.checkNotNull(cursor, "cursor == null");
            return this;
        }

        /**
         * Takes an Input, so limit can be reset to absent; a null Input throws
         * NullPointerException.
         */
        public Builder limit(Input<Integer> limit) {
            this.limit = Utils.checkNotNull(limit, "limit == null");
            return this;
        }

        public Builder limit(Integer limit) {
            this.limit = Input.fromNullable(limit);
            return this;
        }

        /**
         * Takes an Input for the nested area list; Input.absent() removes the argument from the
         * request altogether.
         */
        public Builder contextGeoArea(Input<List<List<Double>>> contextGeoArea) {
            this.contextGeoArea = Utils.checkNotNull(contextGeoArea, "contextGeoArea == null");
            return this;
        }

        /**
         * Can be called more than once, and each call makes a new query from the current Inputs.
         * The constructor's null checks always pass here, because every field starts as absent and
         * the Input setters reject null.
         */
        public LocationListQuery build() {
            return new LocationListQuery(this.contextGeoArea, this.cursor, this.orderingGeoPoint, this.originGeoPoint, this.limit);
        }
    }

    /**
     * Response object for one entry of a business's categories list. It keeps only __typename
     * directly; every other category field is reached through CategoryFragments.
     */
    public static class Category2 {
        /**
         * Index 0 is the non-optional __typename string, and index 1 is the fragment spread
         * limited to type Category. The mapper and the marshaller address fields by these indices,
         * so their order must not change.
         */
        public static final ResponseField[] FIELDS = new ResponseField[]{ResponseField.forString("__typename", "__typename", (Map) null, false, Collections.emptyList()), ResponseField.forFragment("__typename", "__typename", Arrays.asList(new String[]{"Category"}))};
        public final String typename;
        private final LocationListQuery.Category2.CategoryFragments fragments;
        /**
         * These three transient volatile fields cache the results of toString() and hashCode(). If
         * two threads race on the first call, both compute the same value from final fields, so
         * either write is correct.
         */
        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;

        /**
         * Both arguments are required; a null typename or fragments throws, so a response missing
         * either one cannot produce a Category2.
         */
        public Category2(String typename, LocationListQuery.Category2.CategoryFragments fragments) {
            this.typename = (String) Utils.checkNotNull(typename, "__typename == null");
            this.fragments = (LocationListQuery.Category2.CategoryFragments) Utils.checkNotNull(fragments, "fragments == null");
        }

        public String getTypename() {
            return this.typename;
        }

        public LocationListQuery.Category2.CategoryFragments getFragments() {
            return this.fragments;
        }

        /**
         * Writes __typename first. The fragment wrapper then writes its fields into the same
         * writer, so the fragment's fields sit at this object's level rather than under a separate
         * key.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    writer.writeString(LocationListQuery.Category2.FIELDS[0], LocationListQuery.Category2.this.typename);
                    LocationListQuery.Category2.this.fragments.marshaller().marshal(writer);
                }
            };
        }

        /**
         * Compares the same two fields that hashCode combines, so objects that are equal always
         * get equal hashes.
         */
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (o instanceof LocationListQuery.Category2) {
                LocationListQuery.Category2 that = (LocationListQuery.Category2) o;
                return this.typename.equals(that.typename) && this.fragments.equals(that.fragments);
            } else {
                return false;
            }
        }

        /**
         * Computed once and then reused. h starts at 1, and for each field it is multiplied by
         * 1000003 and then XORed with that field's hash. If the first field hashes to 5, then h =
         * 1 * 1000003 ^ 5 = 1000006; the second field repeats the step on that value.
         */
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.typename.hashCode();
                h *= 1000003;
                h ^= this.fragments.hashCode();
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }

            return this.$hashCode;
        }

        /**
         * Cached after the first call. The label reads Category, not the class name Category2.
         */
        public String toString() {
            if (this.$toString == null) {
                this.$toString = "Category{__typename=" + this.typename + ", " + "fragments=" + this.fragments + "}";
            }

            return this.$toString;
        }

        /**
         * Holds a single CategoryFragments.Mapper and reuses it for every category it maps,
         * including every element of a business's categories list.
         */
        public static final class Mapper implements ResponseFieldMapper<LocationListQuery.Category2> {
            public final LocationListQuery.Category2.CategoryFragments.Mapper fragmentsFieldMapper = new LocationListQuery.Category2.CategoryFragments.Mapper();

            public Mapper() {
            }

            /**
             * Reads in FIELDS order: __typename first, then the fragment from the same reader.
             * Construction throws if either result is null.
             */
            public LocationListQuery.Category2 map(ResponseReader reader) {
                String __typename = reader.readString(LocationListQuery.Category2.FIELDS[0]);
                // readConditional passes a conditional type string to the callback, but
                // CategoryFragments.Mapper.read ignores it and always maps a CategoryFragment from
                // the current reader.
                LocationListQuery.Category2.CategoryFragments fragments = (LocationListQuery.Category2.CategoryFragments) reader.readConditional(LocationListQuery.Category2.FIELDS[1], new ResponseReader.ConditionalTypeReader<LocationListQuery.Category2.CategoryFragments>() {
                    public LocationListQuery.Category2.CategoryFragments read(String conditionalType, ResponseReader reader) {
                        return Mapper.this.fragmentsFieldMapper.read(reader, conditionalType);
                    }
                });
                return new LocationListQuery.Category2(__typename, fragments);
            }
        }

        /**
         * Wraps the single fragment that Category2 spreads. The constructor rejects null, so
         * categoryFragment is set on every instance.
         */
        public static class CategoryFragments {
            public final CategoryFragment categoryFragment;
            private transient volatile String $toString;
            private transient volatile int $hashCode;
            private transient volatile boolean $hashCodeMemoized;

            public CategoryFragments(CategoryFragment categoryFragment) {
                this.categoryFragment = (CategoryFragment) Utils.checkNotNull(categoryFragment, "categoryFragment == null");
            }

            public CategoryFragment getCategoryFragment() {
                return this.categoryFragment;
            }

            /**
             * Delegates to the fragment's own marshaller, so the fragment's fields land directly
             * in the writer of the enclosing category object.
             */
            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    public void marshal(ResponseWriter writer) {
                        if(LocationListQuery.Category2.CategoryFragments.this.categoryFragment != null) {
                            LocationListQuery.Category2.CategoryFragments.this.categoryFragment.marshaller().marshal(writer);
                        }

                    }
                };
            }

            public boolean equals(Object o) {
                if (o == this) {
                    return true;
                } else if (o instanceof CategoryFragments) {
                    LocationListQuery.Category2.CategoryFragments that = (LocationListQuery.Category2.CategoryFragments) o;
                    return this.categoryFragment.equals(that.categoryFragment);
                } else {
                    return false;
                }
            }

            public int hashCode() {
                if (!this.$hashCodeMemoized) {
                    int h = 1;
                    h *= 1000003;
                    h ^= this.categoryFragment.hashCode();
                    this.$hashCode = h;
                    this.$hashCodeMemoized = true;
                }

                return this.$hashCode;
            }

            public String toString() {
                if (this.$toString == null) {
                    this.$toString = "Fragments{categoryFragment=" + this.categoryFragment + "}";
                }

                return this.$toString;
            }

            /**
             * Maps the fragment with CategoryFragment's own mapper, working on the reader that is
             * positioned on the category object.
             */
            public static final class Mapper {
                public final CategoryFragment.CategoryFragmentMapper categoryFragmentFieldMapper = new CategoryFragment.CategoryFragmentMapper();

                public Mapper() {
                }

                public LocationListQuery.Category2.CategoryFragments read(ResponseReader reader, String conditionalType) {
                    CategoryFragment categoryFragment = this.categoryFragmentFieldMapper.map(reader);
                    // Rejects a null fragment here, before construction, so a CategoryFragments is
                    // never built around a missing fragment.
                    Utils.checkNotNull(categoryFragment, "categoryFragment == null");
                    return new LocationListQuery.Category2.CategoryFragments(categoryFragment);
                }

                // Same as read(), typed as Object.
                public Object map(ResponseReader reader, String conditionalType) throws IOException {
                    return read(reader, conditionalType);
                }
            }
        }
    }

    /**
     * Response object for the business of one location: its __typename, its list of categories,
     * and the BusinessListItemFragment fields. categories must be present but may be empty.
     */
    public static class Business2 {
        /**
         * Indices: 0 is __typename, 1 is categories as a non-optional list, and 2 is the fragment
         * spread on Business. marshaller() and Mapper.map both rely on this order.
         */
        public static final ResponseField[] FIELDS = new ResponseField[]{ResponseField.forString("__typename", "__typename", (Map) null, false, Collections.emptyList()), ResponseField.forList("categories", "categories", (Map) null, false, Collections.emptyList()), ResponseField.forFragment("__typename", "__typename", Arrays.asList(new String[]{"Business"}))};
        public final String typename;
        public final List<Category2> categories;
        private final LocationListQuery.Business2.BusinessFragments fragments;
        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;

        public Business2(String typename, List<Category2> categories, LocationListQuery.Business2.BusinessFragments fragments) {
            this.typename = (String) Utils.checkNotNull(typename, "__typename == null");
            this.categories = (List) Utils.checkNotNull(categories, "categories == null");
            this.fragments = (LocationListQuery.Business2.BusinessFragments) Utils.checkNotNull(fragments, "fragments == null");
        }

        public String getTypename() {
            return this.typename;
        }

        public List<Category2> getCategories() {
            return this.categories;
        }

        public LocationListQuery.Business2.BusinessFragments getFragments() {
            return this.fragments;
        }

        /**
         * Writes __typename, then categories as a list of objects, each Category2 writing itself,
         * then the business fragment fields flat at this level.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    writer.writeString(LocationListQuery.Business2.FIELDS[0], LocationListQuery.Business2.this.typename);
                    // Each category is written as a nested object through its own marshaller, in
                    // list order; an empty list produces no items.
                    writer.writeList(LocationListQuery.Business2.FIELDS[1], LocationListQuery.Business2.this.categories, new ResponseWriter.ListWriter() {
                        public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                            Iterator iterator = items.iterator();

                            while(iterator.hasNext()) {
                                Category2 item = (Category2) iterator.next();
                                listItemWriter.writeObject(item.marshaller());
                            }

                        }
                    });
                    LocationListQuery.Business2.this.fragments.marshaller().marshal(writer);
                }
            };
        }

        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (o instanceof LocationListQuery.Business2) {
                LocationListQuery.Business2 that = (LocationListQuery.Business2) o;
                // The category lists are compared with List.equals, so the same categories in a
                // different order make two Business2 objects unequal.
                return this.typename.equals(that.typename) && this.categories.equals(that.categories) && this.fragments.equals(that.fragments);
            } else {
                return false;
            }
        }

        /**
         * Uses the same multiply-and-XOR step as Category2, applied to three fields in turn. The
         * list's hash depends on element order, which is consistent with equals.
         */
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.typename.hashCode();
                h *= 1000003;
                h ^= this.categories.hashCode();
                h *= 1000003;
                h ^= this.fragments.hashCode();
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }

            return this.$hashCode;
        }

        public String toString() {
            if (this.$toString == null) {
                this.$toString = "Business{__typename=" + this.typename + ", " + "categories=" + this.categories + ", " + "fragments=" + this.fragments + "}";
            }

            return this.$toString;
        }

        /**
         * Holds one Category2 mapper and one fragment mapper, and reuses both for every business
         * it maps.
         */
        public static final class Mapper implements ResponseFieldMapper<LocationListQuery.Business2> {
            public final LocationListQuery.Category2.Mapper categoryFieldMapper = new LocationListQuery.Category2.Mapper();
            public final LocationListQuery.Business2.BusinessFragments.Mapper fragmentsFieldMapper = new LocationListQuery.Business2.BusinessFragments.Mapper();

            public Mapper() {
            }

            /**
             * Reads in FIELDS order: __typename, the categories list, then the fragment. A null
             * result for any of them makes the constructor throw.
             */
            public LocationListQuery.Business2 map(ResponseReader reader) {
                String __typename = reader.readString(LocationListQuery.Business2.FIELDS[0]);
                // Each list element is read as a nested object and mapped by the shared
                // categoryFieldMapper, which keeps the categories in response order.
                List<Category2> categories = reader.readList(LocationListQuery.Business2.FIELDS[1], new ResponseReader.ListReader<Category2>() {
                    public Category2 read(ResponseReader.ListItemReader reader) {
                        return (Category2) reader.readObject(new ResponseReader.ObjectReader<Category2>() {
                            public Category2 read(ResponseReader reader) {
                                return categoryFieldMapper.map(reader);
                            }
                        });
                    }
                });
                // The conditional type string is passed on but ignored by
                // BusinessFragments.Mapper.read, which always maps a BusinessListItemFragment.
                LocationListQuery.Business2.BusinessFragments fragments = (LocationListQuery.Business2.BusinessFragments) reader.readConditional(LocationListQuery.Business2.FIELDS[2], new ResponseReader.ConditionalTypeReader<LocationListQuery.Business2.BusinessFragments>() {
                    public LocationListQuery.Business2.BusinessFragments read(String conditionalType, ResponseReader reader) {
                        return Mapper.this.fragmentsFieldMapper.read(reader, conditionalType);
                    }
                });
                return new LocationListQuery.Business2(__typename, categories, fragments);
            }
        }

        /**
         * Wraps the BusinessListItemFragment that Business2 spreads; the constructor rejects null,
         * so every instance holds a fragment.
         */
        public static class BusinessFragments {
            public final BusinessListItemFragment businessListItemFragment;
            private transient volatile String $toString;
            private transient volatile int $hashCode;
            private transient volatile boolean $hashCodeMemoized;

            public BusinessFragments(BusinessListItemFragment businessListItemFragment) {
                this.businessListItemFragment = (BusinessListItemFragment) Utils.checkNotNull(businessListItemFragment, "businessListItemFragment == null");
            }

            public BusinessListItemFragment getBusinessListItemFragment() {
                return this.businessListItemFragment;
            }

            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    public void marshal(ResponseWriter writer) {
                        if(LocationListQuery.Business2.BusinessFragments.this.businessListItemFragment != null) {
                            LocationListQuery.Business2.BusinessFragments.this.businessListItemFragment.marshaller().marshal(writer);
                        }

                    }
                };
            }

            public boolean equals(Object o) {
                if (o == this) {
                    return true;
                } else if (o instanceof BusinessFragments) {
                    LocationListQuery.Business2.BusinessFragments that = (LocationListQuery.Business2.BusinessFragments) o;
                    return this.businessListItemFragment.equals(that.businessListItemFragment);
                } else {
                    return false;
                }
            }

            public int hashCode() {
                if (!this.$hashCodeMemoized) {
                    int h = 1;
                    h *= 1000003;
                    h ^= this.businessListItemFragment.hashCode();
                    this.$hashCode = h;
                    this.$hashCodeMemoized = true;
                }

                return this.$hashCode;
            }

            public String toString() {
                if (this.$toString == null) {
                    this.$toString = "Fragments{businessListItemFragment=" + this.businessListItemFragment + "}";
                }

                return this.$toString;
            }

            public static final class Mapper {
                public final BusinessListItemFragment.Mapper businessListItemFragmentFieldMapper = new BusinessListItemFragment.Mapper();

                public Mapper() {
                }

                /**
                 * Maps the fragment from the same reader as the business object and refuses a null
                 * result before wrapping it.
                 */
                public LocationListQuery.Business2.BusinessFragments read(ResponseReader reader, String conditionalType) {
                    BusinessListItemFragment businessListItemFragment = this.businessListItemFragmentFieldMapper.map(reader);
                    Utils.checkNotNull(businessListItemFragment, "businessListItemFragment == null");
                    return new LocationListQuery.Business2.BusinessFragments(businessListItemFragment);
                }

                // Same as read(), typed as Object.
                public Object map(ResponseReader reader, String conditionalType) throws IOException {
                    return read(reader, conditionalType);
                }
            }
        }
    }

    /**
     * Response object for one element of locationFeed.locations: its __typename, its required
     * business object, and the LocationFragment fields.
     */
    public static class Location2 {
        /**
         * Indices: 0 is __typename, 1 is business as a non-optional object, and 2 is the fragment
         * spread on Location.
         */
        public static final ResponseField[] FIELDS = new ResponseField[]{ResponseField.forString("__typename", "__typename", (Map) null, false, Collections.emptyList()), ResponseField.forObject("business", "business", (Map) null, false, Collections.emptyList()), ResponseField.forFragment("__typename", "__typename", Arrays.asList(new String[]{"Location"}))};
        public final String typename;
        public final LocationListQuery.Business2 business;
        private final LocationListQuery.Location2.LocationFragments fragments;
        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;

        /**
         * A location without a business cannot be built, because the business argument is checked
         * for null like the others.
         */
        public Location2(String typename, LocationListQuery.Business2 business, LocationListQuery.Location2.LocationFragments fragments) {
            this.typename = (String) Utils.checkNotNull(typename, "__typename == null");
            this.business = (LocationListQuery.Business2) Utils.checkNotNull(business, "business == null");
            this.fragments = (LocationListQuery.Location2.LocationFragments) Utils.checkNotNull(fragments, "fragments == null");
        }

        public String getTypename() {
            return this.typename;
        }

        public LocationListQuery.Business2 getBusiness() {
            return this.business;
        }

        public LocationListQuery.Location2.LocationFragments getFragments() {
            return this.fragments;
        }

        /**
         * Unlike categories, business is a single nested object and is written under its own key
         * through its own marshaller. The location fragment's fields are then written flat at this
         * level.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    writer.writeString(LocationListQuery.Location2.FIELDS[0], LocationListQuery.Location2.this.typename);
                    writer.writeObject(LocationListQuery.Location2.FIELDS[1], LocationListQuery.Location2.this.business.marshaller());
                    LocationListQuery.Location2.this.fragments.marshaller().marshal(writer);
                }
            };
        }

        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (o instanceof LocationListQuery.Location2) {
                LocationListQuery.Location2 that = (LocationListQuery.Location2) o;
                // Compares the whole nested business, including its category list, as well as the
                // typename and the location fragment.
                return this.typename.equals(that.typename) && this.business.equals(that.business) && this.fragments.equals(that.fragments);
            } else {
                return false;
            }
        }

        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.typename.hashCode();
                h *= 1000003;
                h ^= this.business.hashCode();
                h *= 1000003;
                h ^= this.fragments.hashCode();
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }

            return this.$hashCode;
        }

        public String toString() {
            if (this.$toString == null) {
                this.$toString = "Location{__typename=" + this.typename + ", " + "business=" + this.business + ", " + "fragments=" + this.fragments + "}";
            }

            return this.$toString;
        }

        /**
         * Holds a Business2 mapper and a fragment mapper, shared across every element of the
         * locations list.
         */
        public static final class Mapper implements ResponseFieldMapper<LocationListQuery.Location2> {
            public final LocationListQuery.Business2.Mapper businessFieldMapper = new LocationListQuery.Business2.Mapper();
            public final LocationListQuery.Location2.LocationFragments.Mapper fragmentsFieldMapper = new LocationListQuery.Location2.LocationFragments.Mapper();

            public Mapper() {
            }

            /**
             * Reads __typename, then business through the shared Business2 mapper (which in turn
             * reads the categories), and then the location fragment.
             */
            public LocationListQuery.Location2 map(ResponseReader reader) {
                String __typename = reader.readString(LocationListQuery.Location2.FIELDS[0]);
                LocationListQuery.Business2 business = (LocationListQuery.Business2) reader.readObject(LocationListQuery.Location2.FIELDS[1], new ResponseReader.ObjectReader<LocationListQuery.Business2>() {
                    public LocationListQuery.Business2 read(ResponseReader reader) {
                        return Mapper.this.businessFieldMapper.map(reader);
                    }
                });
                LocationListQuery.Location2.LocationFragments fragments = (LocationListQuery.Location2.LocationFragments) reader.readConditional(LocationListQuery.Location2.FIELDS[2], new ResponseReader.ConditionalTypeReader<LocationListQuery.Location2.LocationFragments>() {
                    public LocationListQuery.Location2.LocationFragments read(String conditionalType, ResponseReader reader) {
                        return Mapper.this.fragmentsFieldMapper.read(reader, conditionalType);
                    }
                });
                return new LocationListQuery.Location2(__typename, business, fragments);
            }
        }

        /**
         * Wraps the LocationFragment that Location2 spreads. It is the only route to the location
         * fields that QUERY_DOCUMENT selects in that fragment.
         */
        public static class LocationFragments {
            public final LocationFragment locationFragment;
            private transient volatile String $toString;
            private transient volatile int $hashCode;
            private transient volatile boolean $hashCodeMemoized;

            public LocationFragments(LocationFragment locationFragment) {
                this.locationFragment = (LocationFragment) Utils.checkNotNull(locationFragment, "locationFragment == null");
            }

            public LocationFragment getLocationFragment() {
                return this.locationFragment;
            }

            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    public void marshal(ResponseWriter writer) {
                        if(LocationListQuery.Location2.LocationFragments.this.locationFragment != null) {
                            LocationListQuery.Location2.LocationFragments.this.locationFragment.marshaller().marshal(writer);
                        }

                    }
                };
            }

            public boolean equals(Object o) {
                if (o == this) {
                    return true;
                } else if (o instanceof LocationFragments) {
                    LocationListQuery.Location2.LocationFragments that = (LocationListQuery.Location2.LocationFragments) o;
                    return this.locationFragment.equals(that.locationFragment);
                } else {
                    return false;
                }
            }

            public int hashCode() {
                if (!this.$hashCodeMemoized) {
                    int h = 1;
                    h *= 1000003;
                    h ^= this.locationFragment.hashCode();
                    this.$hashCode = h;
                    this.$hashCodeMemoized = true;
                }

                return this.$hashCode;
            }

            public String toString() {
                if (this.$toString == null) {
                    this.$toString = "Fragments{locationFragment=" + this.locationFragment + "}";
                }

                return this.$toString;
            }

            public static final class Mapper {
                public final LocationFragment.LocationFragmentMapper locationFragmentFieldMapper = new LocationFragment.LocationFragmentMapper();

                public Mapper() {
                }

                /**
                 * Follows the same steps as the other fragment mappers: map with the fragment's
                 * own mapper, reject null, then wrap the result.
                 */
                public LocationListQuery.Location2.LocationFragments read(ResponseReader reader, String conditionalType) {
                    LocationFragment locationFragment = this.locationFragmentFieldMapper.map(reader);
                    Utils.checkNotNull(locationFragment, "locationFragment == null");
                    return new LocationListQuery.Location2.LocationFragments(locationFragment);
                }

                // Same as read(), typed as Object.
                public Object map(ResponseReader reader, String conditionalType) throws IOException {
                    return read(reader, conditionalType);
                }
            }
        }
    }

    /**
     * Response object for locationFeed.cursor. Everything the query selects for it besides
     * __typename comes through CursorFragment, so Cursor itself stores only the type name.
     */
    public static class Cursor {
        /**
         * Index 0 is the __typename string, and index 1 is the fragment spread limited to type
         * Cursor.
         */
        public static final ResponseField[] FIELDS = new ResponseField[]{ResponseField.forString("__typename", "__typename", (Map) null, false, Collections.emptyList()), ResponseField.forFragment("__typename", "__typename", Arrays.asList(new String[]{"Cursor"}))};
        public final String typename;
        private final LocationListQuery.Cursor.CursorFragments fragments;
        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;

        public Cursor(String typename, LocationListQuery.Cursor.CursorFragments fragments) {
            this.typename = (String) Utils.checkNotNull(typename, "__typename == null");
            this.fragments = (LocationListQuery.Cursor.CursorFragments) Utils.checkNotNull(fragments, "fragments == null");
        }

        public String getTypename() {
            return this.typename;
        }

        public LocationListQuery.Cursor.CursorFragments getFragments() {
            return this.fragments;
        }

        /**
         * Writes __typename, then lets CursorFragment write its own fields at the same level.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    writer.writeString(LocationListQuery.Cursor.FIELDS[0], LocationListQuery.Cursor.this.typename);
                    LocationListQuery.Cursor.this.fragments.marshaller().marshal(writer);
                }
            };
        }

        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (o instanceof LocationListQuery.Cursor) {
                LocationListQuery.Cursor that = (LocationListQuery.Cursor) o;
                return this.typename.equals(that.typename) && this.fragments.equals(that.fragments);
            } else {
                return false;
            }
        }

        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.typename.hashCode();
                h *= 1000003;
                h ^= this.fragments.hashCode();
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }

            return this.$hashCode;
        }

        public String toString() {
            if (this.$toString == null) {
                this.$toString = "Cursor{__typename=" + this.typename + ", " + "fragments=" + this.fragments + "}";
            }

            return this.$toString;
        }

        public static final class Mapper implements ResponseFieldMapper<LocationListQuery.Cursor> {
            public final LocationListQuery.Cursor.CursorFragments.Mapper fragmentsFieldMapper = new LocationListQuery.Cursor.CursorFragments.Mapper();

            public Mapper() {
            }

            /**
             * Reads __typename, then the cursor fragment; a missing value for either one throws in
             * the constructor.
             */
            public LocationListQuery.Cursor map(ResponseReader reader) {
                String __typename = reader.readString(LocationListQuery.Cursor.FIELDS[0]);
                LocationListQuery.Cursor.CursorFragments fragments = (LocationListQuery.Cursor.CursorFragments) reader.readConditional(LocationListQuery.Cursor.FIELDS[1], new ResponseReader.ConditionalTypeReader<LocationListQuery.Cursor.CursorFragments>() {
                    public LocationListQuery.Cursor.CursorFragments read(String conditionalType, ResponseReader reader) {
                        return Mapper.this.fragmentsFieldMapper.read(reader, conditionalType);
                    }
                });
                return new LocationListQuery.Cursor(__typename, fragments);
            }
        }

        /**
         * Wraps the single CursorFragment that Cursor spreads; it is never null once constructed.
         */
        public static class CursorFragments {
            public final CursorFragment cursorFragment;
            private transient volatile String $toString;
            private transient volatile int $hashCode;
            private transient volatile boolean $hashCodeMemoized;

            public CursorFragments(CursorFragment cursorFragment) {
                this.cursorFragment = (CursorFragment) Utils.checkNotNull(cursorFragment, "cursorFragment == null");
            }

            public CursorFragment getCursorFragment() {
                return this.cursorFragment;
            }

            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    public void marshal(ResponseWriter writer) {
                        if(LocationListQuery.Cursor.CursorFragments.this.cursorFragment != null) {
                            LocationListQuery.Cursor.CursorFragments.this.cursorFragment.marshaller().marshal(writer);
                        }

                    }
                };
            }

            public boolean equals(Object o) {
                if (o == this) {
                    return true;
                } else if (o instanceof CursorFragments) {
                    LocationListQuery.Cursor.CursorFragments that = (LocationListQuery.Cursor.CursorFragments) o;
                    return this.cursorFragment.equals(that.cursorFragment);
                } else {
                    return false;
                }
            }

            public int hashCode() {
                if (!this.$hashCodeMemoized) {
                    int h = 1;
                    h *= 1000003;
                    h ^= this.cursorFragment.hashCode();
                    this.$hashCode = h;
                    this.$hashCodeMemoized = true;
                }

                return this.$hashCode;
            }

            public String toString() {
                if (this.$toString == null) {
                    this.$toString = "Fragments{cursorFragment=" + this.cursorFragment + "}";
                }

                return this.$toString;
            }

            public static final class Mapper {
                public final CursorFragment.CursorFragmentMapper cursorFragmentFieldMapper = new CursorFragment.CursorFragmentMapper();

                public Mapper() {
                }

                /**
                 * Maps the fragment with CursorFragment's mapper and refuses null before wrapping;
                 * the conditional type string is not used.
                 */
                public LocationListQuery.Cursor.CursorFragments read(ResponseReader reader, String conditionalType) {
                    CursorFragment cursorFragment = this.cursorFragmentFieldMapper.map(reader);
                    Utils.checkNotNull(cursorFragment, "cursorFragment == null");
                    return new LocationListQuery.Cursor.CursorFragments(cursorFragment);
                }

                // Same as read(), typed as Object.
                public Object map(ResponseReader reader, String conditionalType) throws IOException {
                    return read(reader, conditionalType);
                }
            }
        }
    }

    /**
     * Top-level payload of the query: a __typename, one required cursor object and the list of
     * locations. Its Mapper drives the reading of every nested type beneath it.
     */
    public static class LocationFeed {
        /**
         * Indices: 0 is __typename, 1 is cursor as an object, and 2 is locations as a list. This
         * level has no fragment spread, so it has no fragments wrapper either.
         */
        public static final ResponseField[] FIELDS = new ResponseField[]{ResponseField.forString("__typename", "__typename", (Map) null, false, Collections.emptyList()), ResponseField.forObject("cursor", "cursor", (Map) null, false, Collections.emptyList()), ResponseField.forList("locations", "locations", (Map) null, false, Collections.emptyList())};
        public final String typename;
        public final LocationListQuery.Cursor cursor;
        public final List<LocationListQuery.Location2> locations;
        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;

        /**
         * All three values are required. An empty locations list is accepted, while a null list
         * throws.
         */
        public LocationFeed(String typename, LocationListQuery.Cursor cursor, List<LocationListQuery.Location2> locations) {
            this.typename = (String) Utils.checkNotNull(typename, "__typename == null");
            this.cursor = (LocationListQuery.Cursor) Utils.checkNotNull(cursor, "cursor == null");
            this.locations = (List) Utils.checkNotNull(locations, "locations == null");
        }

        public String getTypename() {
            return this.typename;
        }

        public LocationListQuery.Cursor getCursor() {
            return this.cursor;
        }

        public List<LocationListQuery.Location2> getLocations() {
            return this.locations;
        }

        /**
         * Writes cursor as a nested object, then each Location2 as an object in list order. Each
         * location in turn writes its business, and each business writes its categories.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    writer.writeString(LocationListQuery.LocationFeed.FIELDS[0], LocationListQuery.LocationFeed.this.typename);
                    writer.writeObject(LocationListQuery.LocationFeed.FIELDS[1], LocationListQuery.LocationFeed.this.cursor.marshaller());
                    writer.writeList(LocationListQuery.LocationFeed.FIELDS[2], LocationListQuery.LocationFeed.this.locations, new ResponseWriter.ListWriter() {
                        public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                            Iterator iterator = items.iterator();

                            while(iterator.hasNext()) {
                                LocationListQuery.Location2 item = (LocationListQuery.Location2) iterator.next();
                                listItemWriter.writeObject(item.marshaller());
                            }

                        }
                    });
                }
            };
        }

        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (o instanceof LocationListQuery.LocationFeed) {
                LocationListQuery.LocationFeed that = (LocationListQuery.LocationFeed) o;
                return this.typename.equals(that.typename) && this.cursor.equals(that.cursor) && this.locations.equals(that.locations);
            } else {
                return false;
            }
        }

        /**
         * Combines the hash of the whole locations list, which reaches into every nested location,
         * business and category. The cache means that deep walk happens only once per instance.
         */
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.typename.hashCode();
                h *= 1000003;
                h ^= this.cursor.hashCode();
                h *= 1000003;
                h ^= this.locations.hashCode();
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }

            return this.$hashCode;
        }

        public String toString() {
            if (this.$toString == null) {
                this.$toString = "LocationFeed{__typename=" + this.typename + ", " + "cursor=" + this.cursor + ", " + "locations=" + this.locations + "}";
            }

            return this.$toString;
        }

        /**
         * Creates the Cursor and Location2 mappers once; the Location2 mapper is reused for every
         * element of the locations list.
         */
        public static final class Mapper implements ResponseFieldMapper<LocationListQuery.LocationFeed> {
            public final LocationListQuery.Cursor.Mapper cursorFieldMapper = new LocationListQuery.Cursor.Mapper();
            public final LocationListQuery.Location2.Mapper locationsFieldMapper = new LocationListQuery.Location2.Mapper();

            public Mapper() {
            }

            /**
             * Reads in FIELDS order: __typename, then cursor, then each location through
             * locationsFieldMapper.
             */
            public LocationListQuery.LocationFeed map(ResponseReader reader) {
                String __typename = reader.readString(LocationListQuery.LocationFeed.FIELDS[0]);
                LocationListQuery.Cursor cursor = (LocationListQuery.Cursor) reader.readObject(LocationListQuery.LocationFeed.FIELDS[1], new ResponseReader.ObjectReader<LocationListQuery.Cursor>() {
                    public LocationListQuery.Cursor read(ResponseReader reader) {
                        return Mapper.this.cursorFieldMapper.map(reader);
                    }
                });
                // Each list item is read as an object and mapped in response order, so the list
                // keeps the order in which the response returned the locations.
                List<LocationListQuery.Location2> locations = reader.readList(LocationListQuery.LocationFeed.FIELDS[2], new ResponseReader.ListReader<LocationListQuery.Location2>() {
                    public LocationListQuery.Location2 read(ResponseReader.ListItemReader reader) {
                        return (LocationListQuery.Location2) reader.readObject(new ResponseReader.ObjectReader<LocationListQuery.Location2>() {
                            public LocationListQuery.Location2 read(ResponseReader reader) {
                                return Mapper.this.locationsFieldMapper.map(reader);
                            }
                        });
                    }
                });
                return new LocationListQuery.LocationFeed(__typename, cursor, locations);
            }
        }
    }

    /**
     * Root of the response, holding the single locationFeed field. It is the type that DataMapper
     * produces and that wrapData returns unchanged.
     */
    public static class Data implements Operation.Data {
        /**
         * locationFeed carries its argument map: each of the five arguments maps to
         * {kind=Variable, variableName=<the same name>}, so its value is taken from the
         * operation's variables rather than from a literal. The 5 and the 2 passed to
         * UnmodifiableMapBuilder match the number of entries put into each map.
         */
        public static final ResponseField[] FIELDS = new ResponseField[]{ResponseField.forObject("locationFeed", "locationFeed", new UnmodifiableMapBuilder(5).put("contextGeoArea", new UnmodifiableMapBuilder(2).put("kind", "Variable").put("variableName", "contextGeoArea").build()).put("cursor", new UnmodifiableMapBuilder(2).put("kind", "Variable").put("variableName", "cursor").build()).put("orderingGeoPoint", new UnmodifiableMapBuilder(2).put("kind", "Variable").put("variableName", "orderingGeoPoint").build()).put("originGeoPoint", new UnmodifiableMapBuilder(2).put("kind", "Variable").put("variableName", "originGeoPoint").build()).put("limit", new UnmodifiableMapBuilder(2).put("kind", "Variable").put("variableName", "limit").build()).build(), false, Collections.emptyList())};
        public final LocationListQuery.LocationFeed locationFeed;
        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;

        /**
         * Throws if locationFeed is null, so a response whose feed is missing fails when mapped
         * instead of producing an empty Data.
         */
        public Data(LocationListQuery.LocationFeed locationFeed) {
            this.locationFeed = (LocationListQuery.LocationFeed) Utils.checkNotNull(locationFeed, "locationFeed == null");
        }

        public LocationListQuery.LocationFeed getLocationFeed() {
            return this.locationFeed;
        }

        /**
         * Writes locationFeed as an object; this sets off the nested marshallers all the way down
         * to the categories.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    writer.writeObject(LocationListQuery.Data.FIELDS[0], LocationListQuery.Data.this.locationFeed.marshaller());
                }
            };
        }

        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (o instanceof LocationListQuery.Data) {
                LocationListQuery.Data that = (LocationListQuery.Data) o;
                return this.locationFeed.equals(that.locationFeed);
            } else {
                return false;
            }
        }

        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.locationFeed.hashCode();
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }

            return this.$hashCode;
        }

        /**
         * Cached after the first call. The string embeds the full nested toString of the feed, so
         * it grows with the number of locations and categories.
         */
        public String toString() {
            if (this.$toString == null) {
                this.$toString = "Data{locationFeed=" + this.locationFeed + "}";
            }

            return this.$toString;
        }

        /**
         * Entry point for reading a response, returned by responseFieldMapper().
         */
        public static final class DataMapper implements ResponseFieldMapper<LocationListQuery.Data> {
            public final LocationFeed.Mapper locationFeedFieldMapper = new LocationFeed.Mapper();

            public DataMapper() {
            }

            /**
             * Reads the single locationFeed object with the shared LocationFeed mapper, then wraps
             * the result in Data.
             */
            public LocationListQuery.Data map(ResponseReader reader) {
                LocationListQuery.LocationFeed locationFeed = (LocationListQuery.LocationFeed) reader.readObject(Data.FIELDS[0], new ResponseReader.ObjectReader<LocationListQuery.LocationFeed>() {
                    public LocationListQuery.LocationFeed read(ResponseReader reader) {
                        return locationFeedFieldMapper.map(reader);
                    }
                });
                return new Data(locationFeed);
            }
        }
    }
}
