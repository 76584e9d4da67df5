/*
 * Holds one offer list item read from a GraphQL response and can turn it back into response data.
 * OfferListItemFragmentMapper reads each FIELDS entry in order from a ResponseReader, builds the
 * nested hero images and state meta through their own mappers, and passes the results to the
 * constructor. The constructor rejects nulls in every required field. marshaller walks the same
 * FIELDS indices in the same order to write the values out again. Instances are immutable apart
 * from lazily cached toString and hashCode values, and equality covers every field.
 */
package com.welbeto.data.location9;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMapper;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseReader;
import com.apollographql.apollo.api.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;
import com.welbeto.data.type.CustomType;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class OfferListItemFragment {
    /**
     * GraphQL text of the fragment; its top-level selections line up one to one with FIELDS, and
     * the OfferStateMetaFragment spread under stateMeta is what StateMeta.fields[1] stands for.
     */
    public static final String fragmentDefinition = "fragment OfferListItemFragment on Offer {\n" +
            "  __typename\n" +
            "  id\n" +
            "  headline\n" +
            "  subhead\n" +
            "  shareUrl\n" +
            "  flags\n" +
            "  isBookmarked\n" +
            "  schedules\n" +
            "  heroImages {\n" +
            "    __typename\n" +
            "    url\n" +
            "  }\n" +
            "  stateMeta {\n" +
            "    __typename\n" +
            "    ...OfferStateMetaFragment\n" +
            "  }\n" +
            "}";
    /**
     * Index order here is shared by marshaller and the mapper, which address fields by position
     * (FIELDS[1] is cast to CustomTypeField, FIELDS[9] is the object field), so inserting or
     * reordering an entry must be mirrored in both. Only stateMeta is flagged optional; every
     * other entry is required, matching the constructor's null checks.
     */
    public static final ResponseField[] FIELDS = new ResponseField[] {
            ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forString("headline", "headline", null, false, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forString("subhead", "subhead", null, false, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forString("shareUrl", "shareUrl", null, false, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forList("flags", "flags", null, false, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forBoolean("isBookmarked", "isBookmarked", null, false, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forList("schedules", "schedules", null, false, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forList("heroImages", "heroImages", null, false, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forObject("stateMeta", "stateMeta", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Names of the GraphQL types this fragment can apply to; here only Offer.
     */
    public static final List<String> POSSIBLE_TYPES = Collections.unmodifiableList(Arrays.asList(new String[] { "Offer" }));

    public final String typename;

    public final String id;

    public final String headline;

    public final String subhead;

    public final String shareUrl;

    public final List<String> flags;

    public final boolean isBookmarked;

    public final List<String> schedules;

    public final List<HeroImage> heroImages;

    public final StateMeta stateMeta;

    /**
     * Cache for toString, filled on first call; transient keeps it out of Java serialization, and
     * volatile makes the stored string visible to other threads.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * Written after $hashCode, so a thread that reads true also sees the stored hash; two threads
     * may still both compute it, each getting the same value while the lists stay unchanged.
     */
    private transient volatile boolean $hashCodeMemoized;

    public OfferListItemFragment(String typename, String id, String headline,
                                 String subhead, String shareUrl, List<String> flags,
                                 boolean isBookmarked, List<String> schedules,
                                 List<HeroImage> heroImages, StateMeta stateMeta) {
        // Every field except the primitive isBookmarked and the optional stateMeta must be
        // non-null; Utils.checkNotNull throws NullPointerException carrying the given message
        // otherwise.
        this.typename = Utils.checkNotNull(typename, "__typename == null");
        this.id = Utils.checkNotNull(id, "id == null");
        this.headline = Utils.checkNotNull(headline, "headline == null");
        this.subhead = Utils.checkNotNull(subhead, "subhead == null");
        this.shareUrl = Utils.checkNotNull(shareUrl, "shareUrl == null");
        this.flags = Utils.checkNotNull(flags, "flags == null");
        this.isBookmarked = isBookmarked;
        this.schedules = Utils.checkNotNull(schedules, "schedules == null");
        this.heroImages = Utils.checkNotNull(heroImages, "heroImages == null");
        // stateMeta may be null, matching the optional flag on FIELDS[9]; equals, hashCode and the
        // marshaller each handle that case.
        this.stateMeta = stateMeta;
    }

    public String getTypename() {
        return this.typename;
    }

    public String getId() {
        return this.id;
    }

    public String getHeadline() {
        return this.headline;
    }

    public String getSubhead() {
        return this.subhead;
    }

    public String getShareUrl() {
        return this.shareUrl;
    }

    public List<String> getFlags() {
        return this.flags;
    }

    public boolean isBookmarked() {
        return this.isBookmarked;
    }

    public List<String> getSchedules() {
        return this.schedules;
    }

    public List<HeroImage> getHeroImages() {
        return this.heroImages;
    }

    public StateMeta getStateMeta() {
        return this.stateMeta;
    }

    /**
     * Returns a callback instead of writing at once, so the caller chooses when and into which
     * ResponseWriter the offer is serialized; each write uses the FIELDS entry at the same index
     * the mapper reads from.
     */
    public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
            public void marshal(ResponseWriter writer) {
                writer.writeString(FIELDS[0], OfferListItemFragment.this.typename);
                writer.writeCustom((ResponseField.CustomTypeField) FIELDS[1], OfferListItemFragment.this.id);
                writer.writeString(FIELDS[2], OfferListItemFragment.this.headline);
                writer.writeString(FIELDS[3], OfferListItemFragment.this.subhead);
                writer.writeString(FIELDS[4], OfferListItemFragment.this.shareUrl);
                // List fields need a ListWriter that emits each element; flags and schedules are
                // written as plain strings, one call per item, in list order.
                writer.writeList(FIELDS[5], OfferListItemFragment.this.flags, new ResponseWriter.ListWriter() {
                    public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                        for (String item : (List<String>) items)
                            listItemWriter.writeString(item);
                    }
                });
                writer.writeBoolean(FIELDS[6], OfferListItemFragment.this.isBookmarked);
                writer.writeList(FIELDS[7], OfferListItemFragment.this.schedules, new ResponseWriter.ListWriter() {
                    public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                        for (String item : (List<String>) items)
                            listItemWriter.writeString(item);
                    }
                });
                // Each hero image is written as a nested object through its own marshaller, so
                // HeroImage.fields decides the inner keys.
                writer.writeList(FIELDS[8], OfferListItemFragment.this.heroImages, new ResponseWriter.ListWriter() {
                    public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                        for (OfferListItemFragment.HeroImage item : (List<OfferListItemFragment.HeroImage>) items)
                            listItemWriter.writeObject(item.marshaller());
                    }
                });
                // For the optional stateMeta the writer receives a null marshaller instead of a
                // dereference of a missing object.
                writer.writeObject(FIELDS[9], (OfferListItemFragment.this.stateMeta != null) ? OfferListItemFragment.this.stateMeta.marshaller() : null);
            }
        };
    }

    /**
     * Built once and cached, so the string reflects the list contents at the time of the first
     * call.
     */
    public String toString() {
        if (this.$toString == null)
            this.$toString = "OfferListItemFragment{__typename=" + this.typename + ", id=" + this.id + ", headline=" + this.headline + ", subhead=" + this.subhead + ", shareUrl=" + this.shareUrl + ", flags=" + this.flags + ", isBookmarked=" + this.isBookmarked + ", schedules=" + this.schedules + ", heroImages=" + this.heroImages + ", stateMeta=" + this.stateMeta + "}";
        return this.$toString;
    }

    public boolean equals(Object o) {
        if (o == this)
            return true;
        if (o instanceof OfferListItemFragment) {
            OfferListItemFragment that = (OfferListItemFragment)o;
            // Compares every field, lists through List.equals; stateMeta is compared null-safely
            // because it is the only reference allowed to be null.
            return (this.typename.equals(that.typename) && this.id.equals(that.id) && this.headline.equals(that.headline) && this.subhead.equals(that.subhead) && this.shareUrl.equals(that.shareUrl) && this.flags.equals(that.flags) && this.isBookmarked == that.isBookmarked && this.schedules.equals(that.schedules) && this.heroImages.equals(that.heroImages) && ((this.stateMeta == null) ? (that.stateMeta == null) : this.stateMeta.equals(that.stateMeta)));
        }
        return false;
    }

    /**
     * Hashes the same fields equals compares, so equal objects share a hash. Starting from h = 1,
     * each step multiplies by 1000003 and XORs in one field's hash, with int overflow wrapping:
     * the first step gives 1000003, and a typename hash of 5 then gives 1000003 ^ 5 = 1000006
     * before the next multiply.
     */
    public int hashCode() {
        if (!this.$hashCodeMemoized) {
            int h = 1;
            h *= 1000003;
            h ^= this.typename.hashCode();
            h *= 1000003;
            h ^= this.id.hashCode();
            h *= 1000003;
            h ^= this.headline.hashCode();
            h *= 1000003;
            h ^= this.subhead.hashCode();
            h *= 1000003;
            h ^= this.shareUrl.hashCode();
            h *= 1000003;
            h ^= this.flags.hashCode();
            h *= 1000003;
            // Boolean.hashCode gives 1231 for true and 1237 for false, so the flag always affects
            // the hash.
            h ^= Boolean.valueOf(this.isBookmarked).hashCode();
            h *= 1000003;
            h ^= this.schedules.hashCode();
            h *= 1000003;
            h ^= this.heroImages.hashCode();
            h *= 1000003;
            // A missing stateMeta contributes 0, matching the rule in equals that two nulls are
            // equal.
            h ^= (this.stateMeta == null) ? 0 : this.stateMeta.hashCode();
            this.$hashCode = h;
            this.$hashCodeMemoized = true;
        }
        return this.$hashCode;
    }

    /**
     * Reads one offer from a ResponseReader positioned on the offer object; the two nested mappers
     * are created once per mapper instance and reused for every hero image and state meta it
     * reads.
     */
    public static final class OfferListItemFragmentMapper implements ResponseFieldMapper<OfferListItemFragment> {
        public final OfferListItemFragment.HeroImage.HeroImageMapper heroImageFieldMapper = new OfferListItemFragment.HeroImage.HeroImageMapper();

        public final OfferListItemFragment.StateMeta.StateMetaMapper stateMetaFieldMapper = new OfferListItemFragment.StateMeta.StateMetaMapper();

        public OfferListItemFragment map(ResponseReader reader) {
            final String typename = reader.readString(OfferListItemFragment.FIELDS[0]);
            // The ID custom scalar is read through the CustomTypeField and cast to String, so the
            // adapter used for CustomType.ID must yield a String or a ClassCastException follows.
            final String id = (String)reader.readCustomType((ResponseField.CustomTypeField)OfferListItemFragment.FIELDS[1]);
            final String headline = reader.readString(OfferListItemFragment.FIELDS[2]);
            final String subhead = reader.readString(OfferListItemFragment.FIELDS[3]);
            final String shareUrl = reader.readString(OfferListItemFragment.FIELDS[4]);
            final List<String> flags = reader.readList(OfferListItemFragment.FIELDS[5], new ResponseReader.ListReader<String>() {
                public String read(ResponseReader.ListItemReader listItemReader) {
                    return listItemReader.readString();
                }
            });
            // The Boolean read here is unboxed into a primitive; the field is required, so a null
            // value would surface as a NullPointerException at this line.
            final boolean isBookmarked = reader.readBoolean(OfferListItemFragment.FIELDS[6]);
            final List<String> schedules = reader.readList(OfferListItemFragment.FIELDS[7], new ResponseReader.ListReader<String>() {
                public String read(ResponseReader.ListItemReader listItemReader) {
                    return listItemReader.readString();
                }
            });
            // Each list element is read as an object and handed to heroImageFieldMapper, giving
            // one HeroImage per element in response order.
            final List<OfferListItemFragment.HeroImage> heroImages = reader.readList(OfferListItemFragment.FIELDS[8], new ResponseReader.ListReader<OfferListItemFragment.HeroImage>() {
                public HeroImage read(ResponseReader.ListItemReader listItemReader) {
                    return listItemReader.readObject(new ResponseReader.ObjectReader<HeroImage>() {
                        public HeroImage read(ResponseReader reader) {
                            return OfferListItemFragmentMapper.this.heroImageFieldMapper.map(reader);
                        }
                    });
                }
            });
            // StateMetaMapper parses the object, including the fragment spread inside it.
            final StateMeta stateMeta = reader.<StateMeta>readObject(OfferListItemFragment.FIELDS[9], new ResponseReader.ObjectReader<StateMeta>() {
                public OfferListItemFragment.StateMeta read(ResponseReader reader) {
                    return OfferListItemFragment.OfferListItemFragmentMapper.this.stateMetaFieldMapper.map(reader);
                }
            });
            // Arguments are positional and several share the String type, so their order must
            // follow the constructor signature exactly; a swap would still compile.
            return new OfferListItemFragment(typename, id, headline, subhead, shareUrl, flags, isBookmarked, schedules, heroImages, stateMeta);
        }
    }

    /**
     * One entry of heroImages, holding its GraphQL type name and URL, both required.
     */
    public static class HeroImage {
        /**
         * Index 0 is the type name and 1 the URL; the marshaller and HeroImageMapper both address
         * these by position.
         */
        public static final ResponseField[] fields = new ResponseField[] {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("url", "url", null, false, Collections.<ResponseField.Condition>emptyList())
        };

        public final String typename;

        public final String url;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        public HeroImage(String typename, String url) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.url = Utils.checkNotNull(url, "url == null");
        }

        public String getTypename() {
            return this.typename;
        }

        public String getUrl() {
            return this.url;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    writer.writeString(HeroImage.fields[0], HeroImage.this.typename);
                    writer.writeString(HeroImage.fields[1], HeroImage.this.url);
                }
            };
        }

        public String toString() {
            if (this.$toString == null)
                this.$toString = "HeroImage{__typename=" + this.typename + ", url=" + this.url + "}";
            return this.$toString;
        }

        /**
         * Equal only when both type name and URL match; no nulls are possible after construction,
         * so no null checks are needed.
         */
        public boolean equals(Object o) {
            if (o == this)
                return true;
            if (o instanceof HeroImage) {
                HeroImage that = (HeroImage)o;
                return (this.typename.equals(that.typename) && this.url.equals(that.url));
            }
            return false;
        }

        /**
         * Same multiply-by-1000003 and XOR scheme as the outer class, over typename and url only.
         */
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.typename.hashCode();
                h *= 1000003;
                h ^= this.url.hashCode();
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        /**
         * Reads the two fields in order; the constructor then rejects a missing type name or URL.
         */
        public static final class HeroImageMapper implements ResponseFieldMapper<HeroImage> {
            public OfferListItemFragment.HeroImage map(ResponseReader reader) {
                String typename = reader.readString(OfferListItemFragment.HeroImage.fields[0]);
                String url = reader.readString(OfferListItemFragment.HeroImage.fields[1]);
                return new OfferListItemFragment.HeroImage(typename, url);
            }
        }
    }

    /**
     * Wraps the stateMeta object: it keeps the type name itself and delegates the remaining
     * selections to the OfferStateMetaFragment held in Fragments.
     */
    public static class StateMeta {
        /**
         * Entry 1 is a fragment marker keyed on __typename with type condition OfferStateMeta;
         * StateMetaMapper passes it to readConditional to parse the spread.
         */
        public static final ResponseField[] fields = new ResponseField[] {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forFragment("__typename", "__typename", Arrays.asList(new String[] { "OfferStateMeta" }))
        };

        public final String typename;

        private final StateMeta.Fragments fragments;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        public StateMeta(String typename, StateMeta.Fragments fragments) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            // Fragments is required even though stateMeta as a whole is optional on the offer.
            this.fragments = Utils.<StateMeta.Fragments>checkNotNull(fragments, "fragments == null");
        }

        public String getTypename() {
            return this.typename;
        }

        public StateMeta.Fragments getFragments() {
            return this.fragments;
        }

        /**
         * After the type name, the fragment's marshaller writes its own fields into the same
         * writer, so they land in the stateMeta object beside __typename rather than in a further
         * nested object.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    writer.writeString(OfferListItemFragment.StateMeta.fields[0], OfferListItemFragment.StateMeta.this.typename);
                    OfferListItemFragment.StateMeta.this.fragments.marshaller().marshal(writer);
                }
            };
        }

        public String toString() {
            if (this.$toString == null)
                this.$toString = "StateMeta{__typename=" + this.typename + ", fragments=" + this.fragments + "}";
            return this.$toString;
        }

        /**
         * Equal only when type names and fragment contents match; Fragments.equals in turn
         * compares the OfferStateMetaFragment values.
         */
        public boolean equals(Object o) {
            if (o == this)
                return true;
            if (o instanceof StateMeta) {
                StateMeta that = (StateMeta)o;
                return (this.typename.equals(that.typename) && this.fragments.equals(that.fragments));
            }
            return false;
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

        /**
         * Holds the fragments spread into stateMeta; OfferStateMetaFragment is the only one and is
         * required.
         */
        public static class Fragments {
            public final OfferStateMetaFragment offerStateMetaFragment;

            private transient volatile String $toString;

            private transient volatile int $hashCode;

            private transient volatile boolean $hashCodeMemoized;

            public Fragments(OfferStateMetaFragment offerStateMetaFragment) {
                this.offerStateMetaFragment = Utils.<OfferStateMetaFragment>checkNotNull(offerStateMetaFragment, "offerStateMetaFragment == null");
            }

            public OfferStateMetaFragment getOfferStateMetaFragment() {
                return this.offerStateMetaFragment;
            }

            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    public void marshal(ResponseWriter writer) {
                        if (OfferListItemFragment.StateMeta.Fragments.this.offerStateMetaFragment != null)
                            OfferListItemFragment.StateMeta.Fragments.this.offerStateMetaFragment.marshaller()
                                    .marshal(writer);
                    }
                };
            }

            public String toString() {
                if (this.$toString == null)
                    this.$toString = "Fragments{offerStateMetaFragment=" + this.offerStateMetaFragment + "}";
                return this.$toString;
            }

            public boolean equals(Object o) {
                if (o == this)
                    return true;
                if (o instanceof Fragments) {
                    Fragments that = (Fragments)o;
                    return this.offerStateMetaFragment.equals(that.offerStateMetaFragment);
                }
                return false;
            }

            /**
             * Single-field form of the same scheme: 1000003 XOR the fragment's hash.
             */
            public int hashCode() {
                if (!this.$hashCodeMemoized) {
                    int h = 1;
                    h *= 1000003;
                    h ^= this.offerStateMetaFragment.hashCode();
                    this.$hashCode = h;
                    this.$hashCodeMemoized = true;
                }
                return this.$hashCode;
            }

            /**
             * Builds Fragments by running OfferStateMetaFragmentMapper on the same reader, so the
             * fragment's fields are read from the stateMeta object itself.
             */
            public static final class FragmentsMapper {
                public final OfferStateMetaFragment.OfferStateMetaFragmentMapper offerStateMetaFragmentFieldMapper = new OfferStateMetaFragment.OfferStateMetaFragmentMapper();

                public OfferListItemFragment.StateMeta.Fragments map(ResponseReader reader, String conditionalType) {
                    OfferStateMetaFragment offerStateMetaFragment = this.offerStateMetaFragmentFieldMapper.map(reader);
                    // Rejects a null result before construction, with the same message the
                    // Fragments constructor would give.
                    Utils.checkNotNull(offerStateMetaFragment, "offerStateMetaFragment == null");
                    return new OfferListItemFragment.StateMeta.Fragments(offerStateMetaFragment);
                }
            }
        }

        /**
         * Reads the stateMeta object: the type name first, then the fragment spread through
         * readConditional, which calls back with the concrete type name and a reader for this
         * object.
         */
        public static final class StateMetaMapper implements ResponseFieldMapper<StateMeta> {
            public final OfferListItemFragment.StateMeta.Fragments.FragmentsMapper fragmentsFieldMapper = new OfferListItemFragment.StateMeta.Fragments.FragmentsMapper();

            public OfferListItemFragment.StateMeta map(ResponseReader reader) {
                String typename = reader.readString(OfferListItemFragment.StateMeta.fields[0]);
                OfferListItemFragment.StateMeta.Fragments fragments = reader.readConditional(OfferListItemFragment.StateMeta.fields[1], new ResponseReader.ConditionalTypeReader<OfferListItemFragment.StateMeta.Fragments>() {
                    public OfferListItemFragment.StateMeta.Fragments read(String conditionalType, ResponseReader reader) {
                        return OfferListItemFragment.StateMeta.StateMetaMapper.this.fragmentsFieldMapper.map(reader, conditionalType);
                    }
                });
                return new OfferListItemFragment.StateMeta(typename, fragments);
            }
        }
    }
}
