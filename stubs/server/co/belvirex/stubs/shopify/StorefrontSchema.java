/*
 * Stands in for the execution of Shopify's Storefront API (2020-10): binds the hand-written schema
 * (stubs/data/shopify-schema.graphqls) to the Store, field by field, for graphql-java.
 */
package co.belvirex.stubs.shopify;

import co.belvirex.stubs.shopify.Catalogue.CollectionData;
import co.belvirex.stubs.shopify.Catalogue.DiscountData;
import co.belvirex.stubs.shopify.Catalogue.ImageData;
import co.belvirex.stubs.shopify.Catalogue.MediaData;
import co.belvirex.stubs.shopify.Catalogue.MetafieldData;
import co.belvirex.stubs.shopify.Catalogue.ProductData;
import co.belvirex.stubs.shopify.Catalogue.RateData;
import co.belvirex.stubs.shopify.Catalogue.ShopData;
import co.belvirex.stubs.shopify.Catalogue.VariantData;
import co.belvirex.stubs.shopify.Catalogue.VideoSourceData;
import co.belvirex.stubs.shopify.Store.Address;
import co.belvirex.stubs.shopify.Store.AppliedCard;
import co.belvirex.stubs.shopify.Store.Card;
import co.belvirex.stubs.shopify.Store.Checkout;
import co.belvirex.stubs.shopify.Store.Customer;
import co.belvirex.stubs.shopify.Store.DiscountApp;
import co.belvirex.stubs.shopify.Store.GiftCardUse;
import co.belvirex.stubs.shopify.Store.Line;
import co.belvirex.stubs.shopify.Store.Money;
import co.belvirex.stubs.shopify.Store.Order;
import co.belvirex.stubs.shopify.Store.Payment;
import co.belvirex.stubs.shopify.Store.Problem;
import co.belvirex.stubs.shopify.Store.Totals;
import graphql.GraphQL;
import graphql.GraphQLException;
import graphql.language.FloatValue;
import graphql.language.IntValue;
import graphql.language.StringValue;
import graphql.schema.Coercing;
import graphql.schema.DataFetcher;
import graphql.schema.DataFetchingEnvironment;
import graphql.schema.GraphQLScalarType;
import graphql.schema.TypeResolver;
import graphql.schema.idl.RuntimeWiring;
import graphql.schema.idl.SchemaGenerator;
import graphql.schema.idl.SchemaParser;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.function.Function;

import static co.belvirex.stubs.shopify.Store.gid;
import static co.belvirex.stubs.shopify.Store.number;
import static co.belvirex.stubs.shopify.Store.parseGid;

final class StorefrontSchema {
    record LineView(Checkout checkout, Line line) {}
    record OptionView(long id, String name, List<String> values) {}
    record PricePair(Money price, Money compareAtPrice) {}

    private final Store store;

    private StorefrontSchema(Store store) { this.store = store; }

    static GraphQL build(String sdl, Store store) {
        StorefrontSchema s = new StorefrontSchema(store);
        RuntimeWiring wiring = RuntimeWiring.newRuntimeWiring()
                .scalar(decimal()).scalar(text("DateTime")).scalar(text("HTML")).scalar(text("URL"))
                .type("QueryRoot", t -> t.dataFetchers(s.queryRoot()))
                .type("Mutation", t -> t.dataFetchers(new Mutations(store).fetchers()))
                .type("Node", t -> t.typeResolver(s.resolver()))
                .type("Media", t -> t.typeResolver(s.resolver()))
                .type("DiscountApplication", t -> t.typeResolver(s.resolver()))
                .type("DisplayableError", t -> t.typeResolver(s.resolver()))
                .type("Shop", t -> t.dataFetcher("paymentSettings", e -> e.getSource()).dataFetcher("primaryDomain",
                        e -> Map.of("host", store.baseUrl.replaceFirst("^https?://", ""), "sslEnabled",
                                store.baseUrl.startsWith("https"), "url", store.baseUrl)))
                .type("PaymentSettings", t -> t
                        .dataFetcher("cardVaultUrl", e -> store.baseUrl + "/sessions")
                        .dataFetcher("enabledPresentmentCurrencies",
                                of((ShopData d) -> List.copyOf(d.presentmentCurrencies().keySet()))))
                .type("Image", t -> t
                        .dataFetcher("id", of((ImageData i) -> gid("ProductImage", i.id())))
                        .dataFetcher("originalSrc", of((ImageData i) -> store.url(i.src())))
                        .dataFetcher("transformedSrc", e -> transformed(store.url(e.<ImageData>getSource().src()), e)))
                .type("Product", t -> t.dataFetchers(s.product()))
                .type("ProductOption", t -> t.dataFetcher("id", of((OptionView o) -> gid("ProductOption", o.id()))))
                .type("ProductVariant", t -> t.dataFetchers(s.variant()))
                .type("MediaImage", t -> s.media(t, "MediaImage").dataFetcher("image", s.mediaImage()))
                .type("Video", t -> s.media(t, "Video").dataFetcher("sources", of((MediaData m) -> m.sources().stream()
                        .map(v -> new VideoSourceData(store.url(v.url()), v.mimeType(), v.format(), v.width(), v.height()))
                        .toList())))
                .type("ExternalVideo", t -> s.media(t, "ExternalVideo")
                        .dataFetcher("embeddedUrl", of((MediaData m) -> store.url(m.embeddedUrl()))))
                .type("Metafield", t -> t.dataFetcher("id", of((MetafieldData m) -> gid("Metafield", m.id()))))
                .type("Collection", t -> t.dataFetchers(s.collection()))
                .type("MailingAddress", t -> t.dataFetcher("id", of((Address a) -> gid("MailingAddress", a.id()))))
                .type("Checkout", t -> t.dataFetchers(s.checkout()))
                .type("CheckoutLineItem", t -> t.dataFetchers(s.lineItem()))
                .type("AppliedGiftCard", t -> t.dataFetcher("id", of((GiftCardUse g) -> gid("AppliedGiftCard", g.id()))))
                .type("Payment", t -> t.dataFetcher("id", of((Payment p) -> gid("Payment", p.id() + "?checkout=" + p.checkout().token))))
                .type("Customer", t -> t.dataFetchers(s.customer()))
                .type("Order", t -> t
                        .dataFetcher("id", of((Order o) -> gid("Order", o.id())))
                        .dataFetcher("lineItems", e -> connection(e, e.<Order>getSource().lines(), null)))
                .type("OrderLineItem", t -> t.dataFetcher("variant", of((Store.OrderLine l) -> store.variants.get(l.variantId()))))
                .build();
        return GraphQL.newGraphQL(new SchemaGenerator().makeExecutableSchema(new SchemaParser().parse(sdl), wiring)).build();
    }

    @SuppressWarnings("unchecked")
    static <S> DataFetcher<Object> of(Function<S, Object> field) { return e -> field.apply((S) e.getSource()); }

    // - Scalars

    private static GraphQLScalarType text(String name) {
        return GraphQLScalarType.newScalar().name(name).coercing(new Coercing<Object, String>() {
            @Override public String serialize(Object value) { return value.toString(); }
            @Override public Object parseValue(Object input) { return input.toString(); }
            @Override public Object parseLiteral(Object input) {
                if (input instanceof StringValue s) return s.getValue();
                throw new graphql.schema.CoercingParseLiteralException("Expected a string");
            }
        }).build();
    }

    private static GraphQLScalarType decimal() {
        return GraphQLScalarType.newScalar().name("Decimal").coercing(new Coercing<BigDecimal, String>() {
            @Override public String serialize(Object value) {
                return value instanceof BigDecimal d ? d.toPlainString() : value.toString();
            }
            @Override public BigDecimal parseValue(Object input) { return new BigDecimal(input.toString()); }
            @Override public BigDecimal parseLiteral(Object input) {
                if (input instanceof StringValue s) return new BigDecimal(s.getValue());
                if (input instanceof FloatValue f) return f.getValue();
                if (input instanceof IntValue i) return new BigDecimal(i.getValue());
                throw new graphql.schema.CoercingParseLiteralException("Expected a decimal");
            }
        }).build();
    }

    // - Connections

    /**
     * A Relay connection over items in their order, paged by first/after or last/before (reverse
     * flips the order first); a cursor names an item's key (its index when key is null).
     */
    static <T> Map<String, Object> connection(DataFetchingEnvironment e, List<T> all, Function<T, Object> key) {
        Integer first = e.getArgument("first"), last = e.getArgument("last");
        if (first == null && last == null) throw new GraphQLException("you must provide one of first or last");
        List<T> items = new ArrayList<>(all);
        List<String> keys = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) keys.add(String.valueOf(key == null ? i : key.apply(items.get(i))));
        if (Boolean.TRUE.equals(e.getArgument("reverse"))) {
            Collections.reverse(items);
            Collections.reverse(keys);
        }
        int start = 0, end = items.size();
        if (e.getArgument("after") != null) start = position(keys, e.getArgument("after")) + 1;
        if (e.getArgument("before") != null) end = position(keys, e.getArgument("before"));
        if (first != null) end = Math.max(start, Math.min(end, start + first));
        if (last != null) start = Math.min(end, Math.max(start, end - last));
        List<Map<String, Object>> edges = new ArrayList<>();
        for (int i = start; i < end; i++) edges.add(Map.of("cursor", cursor(keys.get(i)), "node", items.get(i)));
        return Map.of("edges", edges, "pageInfo", Map.of("hasNextPage", end < items.size(), "hasPreviousPage", start > 0));
    }

    static String cursor(String key) {
        return Base64.getEncoder().encodeToString(("{\"last_id\":\"" + key + "\"}").getBytes(StandardCharsets.UTF_8));
    }

    private static int position(List<String> keys, String cursor) {
        for (int i = 0; i < keys.size(); i++) if (cursor(keys.get(i)).equals(cursor)) return i;
        throw new GraphQLException("Invalid cursor: " + cursor);
    }

    // - Types

    private TypeResolver resolver() {
        return e -> {
            Object o = e.getObject();
            String name = o instanceof ProductData ? "Product"
                    : o instanceof VariantData ? "ProductVariant"
                    : o instanceof CollectionData ? "Collection"
                    : o instanceof Checkout ? "Checkout"
                    : o instanceof LineView ? "CheckoutLineItem"
                    : o instanceof Payment ? "Payment"
                    : o instanceof Order ? "Order"
                    : o instanceof Address ? "MailingAddress"
                    : o instanceof MetafieldData ? "Metafield"
                    : o instanceof OptionView ? "ProductOption"
                    : o instanceof GiftCardUse ? "AppliedGiftCard"
                    : o instanceof DiscountApp ? "DiscountCodeApplication"
                    : o instanceof MediaData m ? mediaType(m)
                    : "UserError";
            return e.getSchema().getObjectType(name);
        };
    }

    private static String mediaType(MediaData m) {
        return switch (m.type()) {
            case "VIDEO" -> "Video";
            case "EXTERNAL_VIDEO" -> "ExternalVideo";
            default -> "MediaImage";
        };
    }

    /** The object a global id names, or null. */
    Object node(String id) {
        String[] g = parseGid(id);
        if (g == null) return null;
        long n = number(g[1]);
        return switch (g[0]) {
            case "Product" -> store.products.get(n);
            case "ProductVariant" -> store.variants.get(n);
            case "Collection" -> store.collections.get(n);
            case "Checkout" -> store.checkouts.get(g[1]);
            case "CheckoutLineItem" -> {
                Checkout c = g[2] == null ? null : store.checkouts.get(g[2].replace("checkout=", ""));
                yield c == null ? null : c.lines.stream().filter(l -> l.id() == n).map(l -> new LineView(c, l))
                        .findFirst().orElse(null);
            }
            case "Payment" -> store.payments.get(n);
            case "Order" -> store.customers.stream().flatMap(c -> c.orders().stream()).filter(o -> o.id() == n)
                    .findFirst().orElseGet(() -> store.checkouts.values().stream().map(c -> c.order)
                            .filter(o -> o != null && o.id() == n).findFirst().orElse(null));
            case "MediaImage", "Video", "ExternalVideo" -> store.products.values().stream()
                    .flatMap(p -> p.media().stream()).filter(m -> m.id() == n && mediaType(m).equals(g[0]))
                    .findFirst().orElse(null);
            case "Metafield" -> store.products.values().stream().flatMap(p -> p.metafields().stream())
                    .filter(m -> m.id() == n).findFirst().orElse(null);
            default -> null;
        };
    }

    private Map<String, DataFetcher> queryRoot() {
        Map<String, DataFetcher> f = new HashMap<>();
        f.put("shop", e -> store.data.shop());
        f.put("node", e -> node(e.getArgument("id")));
        f.put("nodes", e -> e.<List<String>>getArgument("ids").stream().map(this::node).toList());
        f.put("productByHandle", e -> store.productByHandle(e.getArgument("handle")));
        f.put("collectionByHandle", e -> store.collectionByHandle(e.getArgument("handle")));
        f.put("products", e -> {
            Map<ProductData, Integer> found = store.search(e.getArgument("query"));
            List<ProductData> sorted = store.sort(List.copyOf(found.keySet()), e.getArgument("sortKey"), found);
            return connection(e, sorted, ProductData::id);
        });
        f.put("collections", e -> {
            String query = e.getArgument("query");
            String word = query == null ? "" : query.replaceFirst("^title:", "").replace("\"", "").toLowerCase(Locale.ROOT);
            List<CollectionData> list = new ArrayList<>(store.collections.values().stream()
                    .filter(c -> c.title().toLowerCase(Locale.ROOT).contains(word)).toList());
            switch (e.<String>getArgument("sortKey")) {
                case "TITLE" -> list.sort(Comparator.comparing(CollectionData::title));
                case "UPDATED_AT" -> list.sort(Comparator.comparing(CollectionData::updatedAt));
                default -> list.sort(Comparator.comparingLong(CollectionData::id));
            }
            return connection(e, list, CollectionData::id);
        });
        f.put("customer", e -> store.customerByToken(e.getArgument("customerAccessToken")));
        return f;
    }

    private Map<String, DataFetcher> product() {
        Map<String, DataFetcher> f = new HashMap<>();
        f.put("id", of((ProductData p) -> gid("Product", p.id())));
        f.put("availableForSale", of((ProductData p) -> store.available(p)));
        f.put("description", e -> truncated(Store.plainText(e.<ProductData>getSource().descriptionHtml()), e));
        // This stub reports the product's creation time as both its update time and its publish
        // time, whereas Shopify returns the actual last-update and publication timestamps, which
        // can differ from creation.
        f.put("updatedAt", of(ProductData::createdAt));
        f.put("publishedAt", of(ProductData::createdAt));
        f.put("onlineStoreUrl", of((ProductData p) -> store.baseUrl + "/products/" + p.handle()));
        f.put("options", e -> {
            ProductData p = e.getSource();
            List<OptionView> options = new ArrayList<>();
            for (int i = 0; i < p.options().size(); i++) {
                options.add(new OptionView(p.id() * 10 + i, p.options().get(i).name(), p.options().get(i).values()));
            }
            Integer first = e.getArgument("first");
            return first == null ? options : options.subList(0, Math.min(first, options.size()));
        });
        f.put("variants", e -> {
            List<VariantData> variants = new ArrayList<>(e.<ProductData>getSource().variants());
            switch (e.<String>getArgument("sortKey")) {
                case "TITLE" -> variants.sort(Comparator.comparing(store::variantTitle));
                case "SKU" -> variants.sort(Comparator.comparing(VariantData::sku));
                case "ID" -> variants.sort(Comparator.comparingLong(VariantData::id));
                default -> { }
            }
            return connection(e, variants, VariantData::id);
        });
        f.put("images", e -> connection(e, e.<ProductData>getSource().images(), ImageData::id));
        f.put("media", e -> connection(e, e.<ProductData>getSource().media(), MediaData::id));
        f.put("collections", e -> connection(e, store.collectionsOf(e.getSource()), CollectionData::id));
        f.put("metafield", e -> e.<ProductData>getSource().metafields().stream()
                .filter(m -> m.namespace().equals(e.getArgument("namespace")) && m.key().equals(e.getArgument("key")))
                .findFirst().orElse(null));
        f.put("metafields", e -> connection(e, e.<ProductData>getSource().metafields().stream()
                .filter(m -> e.getArgument("namespace") == null || m.namespace().equals(e.getArgument("namespace")))
                .toList(), MetafieldData::id));
        return f;
    }

    private Map<String, DataFetcher> variant() {
        Map<String, DataFetcher> f = new HashMap<>();
        f.put("id", of((VariantData v) -> gid("ProductVariant", v.id())));
        f.put("title", of((VariantData v) -> store.variantTitle(v)));
        f.put("availableForSale", of((VariantData v) -> store.available(v)));
        f.put("requiresShipping", of((VariantData v) -> store.requiresShipping(v)));
        f.put("priceV2", of((VariantData v) -> store.money(v.price(), store.shopCurrency())));
        f.put("compareAtPriceV2", of((VariantData v) ->
                v.compareAtPrice() == null ? null : store.money(v.compareAtPrice(), store.shopCurrency())));
        f.put("presentmentPrices", e -> {
            VariantData v = e.getSource();
            List<String> wanted = e.getArgument("presentmentCurrencies");
            List<PricePair> pairs = (wanted == null ? List.copyOf(store.data.shop().presentmentCurrencies().keySet()) : wanted)
                    .stream().filter(c -> store.rate(c) != null)
                    .map(c -> new PricePair(store.money(v.price(), c),
                            v.compareAtPrice() == null ? null : store.money(v.compareAtPrice(), c)))
                    .toList();
            return connection(e, pairs, p -> p.price().currencyCode());
        });
        f.put("image", of((VariantData v) -> v.imageId() == null ? null : store.images.get(v.imageId())));
        f.put("selectedOptions", e -> {
            VariantData v = e.getSource();
            ProductData p = store.productOfVariant.get(v.id());
            List<Map<String, String>> options = new ArrayList<>();
            for (int i = 0; i < v.options().size(); i++) {
                options.add(Map.of("name", p.options().get(i).name(), "value", v.options().get(i)));
            }
            return options;
        });
        f.put("product", of((VariantData v) -> store.productOfVariant.get(v.id())));
        return f;
    }

    private graphql.schema.idl.TypeRuntimeWiring.Builder media(graphql.schema.idl.TypeRuntimeWiring.Builder t, String type) {
        return t.dataFetcher("id", of((MediaData m) -> gid(type, m.id())))
                .dataFetcher("mediaContentType", of(MediaData::type))
                .dataFetcher("previewImage", mediaImage());
    }

    private DataFetcher<Object> mediaImage() {
        return of((MediaData m) -> m.imageId() == null ? null : store.images.get(m.imageId()));
    }

    private Map<String, DataFetcher> collection() {
        Map<String, DataFetcher> f = new HashMap<>();
        f.put("id", of((CollectionData c) -> gid("Collection", c.id())));
        f.put("description", e -> truncated(Store.plainText(e.<CollectionData>getSource().descriptionHtml()), e));
        f.put("products", e -> {
            CollectionData c = e.getSource();
            return connection(e, store.sort(store.productsOf(c), e.getArgument("sortKey"), null), ProductData::id);
        });
        return f;
    }

    private Map<String, DataFetcher> checkout() {
        Map<String, DataFetcher> f = new HashMap<>();
        Function<Function<Totals, Object>, DataFetcher<Object>> totals = field -> of((Checkout c) -> field.apply(store.totals(c)));
        f.put("id", of((Checkout c) -> store.checkoutId(c)));
        // Always true in this stub, whereas Shopify can answer false while it is still computing
        // the checkout asynchronously, and clients poll until it becomes true.
        f.put("ready", e -> true);
        f.put("requiresShipping", of((Checkout c) -> store.requiresShipping(c)));
        f.put("taxesIncluded", e -> store.data.shop().taxesIncluded());
        // Always false in this stub, whereas Shopify reports whether the checkout is actually tax
        // exempt.
        f.put("taxExempt", e -> false);
        f.put("email", of((Checkout c) -> c.email));
        f.put("note", of((Checkout c) -> c.note));
        f.put("webUrl", of((Checkout c) -> store.webUrl(c)));
        f.put("currencyCode", of((Checkout c) -> c.currency));
        f.put("createdAt", of((Checkout c) -> c.createdAt));
        f.put("updatedAt", of((Checkout c) -> c.updatedAt));
        f.put("completedAt", of((Checkout c) -> c.completedAt));
        f.put("order", of((Checkout c) -> c.order));
        f.put("orderStatusUrl", of((Checkout c) -> c.order == null ? null : c.order.statusUrl()));
        f.put("customAttributes", of((Checkout c) -> c.customAttributes));
        f.put("lineItemsSubtotalPrice", totals.apply(Totals::lineItemsSubtotalPrice));
        f.put("subtotalPriceV2", totals.apply(Totals::subtotalPriceV2));
        f.put("totalTaxV2", totals.apply(Totals::totalTaxV2));
        f.put("totalPriceV2", totals.apply(Totals::totalPriceV2));
        f.put("paymentDueV2", totals.apply(Totals::paymentDueV2));
        f.put("shippingDiscountAllocations", totals.apply(Totals::shippingDiscountAllocations));
        f.put("appliedGiftCards", totals.apply(Totals::giftCards));
        f.put("shippingAddress", of((Checkout c) -> c.shippingAddress));
        f.put("shippingLine", of((Checkout c) -> c.shippingRate == null ? null
                : new Store.Rate(c.shippingRate.handle(), c.shippingRate.title(), store.money(c.shippingRate.price(), c.currency))));
        // The rates are computed on the spot and always reported ready here, whereas Shopify may
        // answer ready false while shipping rates are still being calculated, leaving the client
        // to poll again.
        f.put("availableShippingRates", of((Checkout c) -> Map.of("ready", true, "shippingRates", store.rates(c))));
        f.put("discountApplications", e -> {
            DiscountApp discount = store.totals(e.getSource()).discount();
            return connection(e, discount == null ? List.of() : List.of(discount), d -> d.discount().code());
        });
        f.put("lineItems", e -> {
            Checkout c = e.getSource();
            return connection(e, c.lines.stream().map(l -> new LineView(c, l)).toList(), v -> v.line().id());
        });
        return f;
    }

    private Map<String, DataFetcher> lineItem() {
        Map<String, DataFetcher> f = new HashMap<>();
        f.put("id", of((LineView v) -> gid("CheckoutLineItem", v.line().id() + "?checkout=" + v.checkout().token)));
        f.put("title", of((LineView v) -> store.productOfVariant.get(v.line().variantId()).title()));
        f.put("quantity", of((LineView v) -> v.line().quantity()));
        f.put("variant", of((LineView v) -> store.variants.get(v.line().variantId())));
        f.put("customAttributes", of((LineView v) -> v.line().customAttributes()));
        f.put("discountAllocations", of((LineView v) -> {
            Store.Allocation allocation = store.totals(v.checkout()).lineDiscounts().get(v.line().id());
            return allocation == null ? List.of() : List.of(allocation);
        }));
        return f;
    }

    private Map<String, DataFetcher> customer() {
        Map<String, DataFetcher> f = new HashMap<>();
        f.put("id", of((Customer c) -> gid("Customer", c.id())));
        f.put("addresses", e -> connection(e, e.<Customer>getSource().addresses(), Address::id));
        f.put("orders", e -> {
            List<Order> orders = new ArrayList<>(e.<Customer>getSource().orders());
            switch (e.<String>getArgument("sortKey")) {
                case "PROCESSED_AT" -> orders.sort(Comparator.comparing(Order::processedAt));
                case "TOTAL_PRICE" -> orders.sort(Comparator.comparing(o -> o.totalPriceV2().amount()));
                default -> orders.sort(Comparator.comparingLong(Order::id));
            }
            return connection(e, orders, Order::id);
        });
        return f;
    }

    // - Helpers

    private static String truncated(String text, DataFetchingEnvironment e) {
        Integer at = e.getArgument("truncateAt");
        return at == null || text.length() <= at ? text : text.substring(0, Math.max(0, at - 3)) + "...";
    }

    /** The CDN address of an image at a size: name_{width}x{height}[_crop_{region}][@{scale}x].ext */
    private static String transformed(String src, DataFetchingEnvironment e) {
        Integer width = e.getArgument("maxWidth"), height = e.getArgument("maxHeight"), scale = e.getArgument("scale");
        String crop = e.getArgument("crop"), type = e.getArgument("preferredContentType");
        int dot = src.lastIndexOf('.');
        String size = width == null && height == null ? "" : "_" + Objects.toString(width, "") + "x" + Objects.toString(height, "");
        if (!size.isEmpty() && crop != null) size += "_crop_" + crop.toLowerCase(Locale.ROOT);
        if (!size.isEmpty() && scale != null && scale > 1) size += "@" + scale + "x";
        String extension = type == null ? src.substring(dot) : "." + type.toLowerCase(Locale.ROOT);
        return src.substring(0, dot) + size + extension;
    }

    /** The mutations of the Storefront API this app sends. */
    static final class Mutations {
        private final Store store;

        Mutations(Store store) { this.store = store; }

        Map<String, DataFetcher> fetchers() {
            Map<String, DataFetcher> f = new HashMap<>();
            f.put("checkoutCreate", this::checkoutCreate);
            f.put("checkoutLineItemsReplace", e -> change(e, (c, problems) -> {
                List<Line> lines = store.lines(e.getArgument("lineItems"), List.of("lineItems"), problems);
                if (lines != null) c.lines = lines;
            }));
            f.put("checkoutDiscountCodeApplyV2", e -> change(e, (c, problems) -> {
                String code = e.<String>getArgument("discountCode").trim();
                DiscountData discount = store.data.discountCodes().stream().filter(d -> d.code().equalsIgnoreCase(code))
                        .findFirst().orElse(null);
                if (discount == null) {
                    problems.add(new Problem(List.of("discountCode"),
                            "Discount code Unable to find a valid discount matching the code entered", "DISCOUNT_NOT_FOUND"));
                } else if (discount.expired()) {
                    problems.add(new Problem(List.of("discountCode"), "Discount code has expired", "DISCOUNT_EXPIRED"));
                } else {
                    c.discount = discount;
                    if (!store.totals(c).discount().applicable()) {
                        problems.add(new Problem(List.of("discountCode"), "Your cart does not meet the requirements for the "
                                + discount.code() + " discount code", "CART_DOES_NOT_MEET_DISCOUNT_REQUIREMENTS_NOTICE"));
                    }
                }
            }));
            f.put("checkoutDiscountCodeRemove", e -> change(e, (c, problems) -> c.discount = null));
            f.put("checkoutGiftCardsAppend", e -> change(e, (c, problems) -> {
                List<String> codes = e.getArgument("giftCardCodes");
                List<AppliedCard> cards = new ArrayList<>();
                for (int i = 0; i < codes.size(); i++) {
                    String code = Store.giftCardCode(codes.get(i));
                    BigDecimal balance = store.giftCardBalances.get(code);
                    List<String> field = List.of("giftCardCodes", "" + i);
                    if (balance == null) {
                        problems.add(new Problem(field, "Gift card was not found", "GIFT_CARD_NOT_FOUND"));
                    } else if (c.giftCards.stream().anyMatch(g -> g.code().equals(code))) {
                        problems.add(new Problem(field, "Gift card has already been applied", "GIFT_CARD_ALREADY_APPLIED"));
                    } else if (balance.signum() <= 0) {
                        problems.add(new Problem(field, "Gift card has no funds left", "GIFT_CARD_DEPLETED"));
                    } else {
                        cards.add(new AppliedCard(store.newId(), code));
                    }
                }
                if (problems.isEmpty()) c.giftCards.addAll(cards);
            }));
            f.put("checkoutGiftCardRemoveV2", e -> change(e, (c, problems) -> {
                String[] g = parseGid(e.getArgument("appliedGiftCardId"));
                long id = g != null && g[0].equals("AppliedGiftCard") ? number(g[1]) : -1;
                if (!c.giftCards.removeIf(card -> card.id() == id)) {
                    problems.add(new Problem(List.of("appliedGiftCardId"), "Gift card was not found", "GIFT_CARD_NOT_FOUND"));
                }
            }));
            f.put("checkoutShippingAddressUpdateV2", e -> change(e, (c, problems) -> {
                Address address = store.addressInput(e.getArgument("shippingAddress"), List.of("shippingAddress"), true, problems);
                if (problems.isEmpty()) c.shippingAddress = address;
            }));
            f.put("checkoutEmailUpdateV2", e -> change(e, (c, problems) -> {
                String email = e.<String>getArgument("email").trim();
                if (validEmail(email)) c.email = email;
                else problems.add(new Problem(List.of("email"), "Email is invalid", "INVALID"));
            }));
            f.put("checkoutAttributesUpdateV2", e -> change(e, (c, problems) -> {
                Map<String, Object> input = e.getArgument("input");
                if (input.containsKey("note")) c.note = (String) input.get("note");
                if (input.containsKey("customAttributes")) c.customAttributes = Store.attrs(input.get("customAttributes"));
            }));
            f.put("checkoutShippingLineUpdate", e -> change(e, (c, problems) -> {
                String handle = e.getArgument("shippingRateHandle");
                RateData rate = store.availableRates(c, store.shopSubtotal(c)).stream()
                        .filter(r -> r.handle().equals(handle)).findFirst().orElse(null);
                if (rate != null) c.shippingRate = rate;
                else problems.add(new Problem(List.of("shippingRateHandle"), "Shipping rate is not available", "INVALID"));
            }));
            f.put("checkoutCompleteFree", e -> change(e, (c, problems) -> {
                problems.addAll(store.completionProblems(c));
                if (problems.isEmpty() && store.totals(c).paymentDueV2().amount().signum() > 0) {
                    problems.add(new Problem(null, "Checkout is not free", "INVALID"));
                }
                if (problems.isEmpty()) store.complete(c);
            }));
            f.put("checkoutCompleteWithCreditCardV2", this::completeWithCard);
            f.put("customerCreate", this::customerCreate);
            f.put("customerAccessTokenCreate", e -> {
                Map<String, Object> input = e.getArgument("input");
                Customer customer = store.customerByEmail((String) input.get("email"));
                Map<String, Object> payload = new HashMap<>();
                List<Problem> problems = new ArrayList<>();
                if (customer != null && customer.password().equals(input.get("password"))) {
                    String token = Store.hex(16);
                    payload.put("customerAccessToken", Map.of("accessToken", token, "expiresAt", store.issueToken(customer, token)));
                } else {
                    problems.add(new Problem(null, "Unidentified customer", "UNIDENTIFIED_CUSTOMER"));
                }
                return errors(payload, "customerUserErrors", problems);
            });
            f.put("customerRecover", e -> {
                String email = e.getArgument("email");
                List<Problem> problems = new ArrayList<>();
                if (store.customerByEmail(email) == null) {
                    problems.add(new Problem(List.of("email"), "Could not find customer", "UNIDENTIFIED_CUSTOMER"));
                } else {
                    store.outbox.add(email.trim());
                }
                return errors(new HashMap<>(), "customerUserErrors", problems);
            });
            return f;
        }

        private interface Change { void apply(Checkout checkout, List<Problem> problems); }

        /** Applies a change to an open checkout and answers with it and the problems met. */
        private Map<String, Object> change(DataFetchingEnvironment e, Change change) {
            List<Problem> problems = new ArrayList<>();
            Checkout c = store.checkout(e.getArgument("checkoutId"));
            if (c == null) {
                problems.add(new Problem(List.of("checkoutId"), "Checkout does not exist", "INVALID"));
            } else if (c.completedAt != null) {
                problems.add(new Problem(null, "Checkout is already completed.", "ALREADY_COMPLETED"));
            } else {
                change.apply(c, problems);
                store.changed(c);
            }
            Map<String, Object> payload = new HashMap<>();
            payload.put("checkout", c);
            return errors(payload, "checkoutUserErrors", problems);
        }

        private static Map<String, Object> errors(Map<String, Object> payload, String typed, List<Problem> problems) {
            payload.put(typed, problems);
            payload.put("userErrors", problems);
            return payload;
        }

        private static boolean validEmail(String email) { return email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+"); }

        private Object checkoutCreate(DataFetchingEnvironment e) {
            Map<String, Object> input = e.getArgument("input");
            List<Problem> problems = new ArrayList<>();
            Checkout c = new Checkout();
            String currency = (String) input.get("presentmentCurrencyCode");
            c.currency = currency == null ? store.shopCurrency() : currency;
            if (store.rate(c.currency) == null) {
                problems.add(new Problem(List.of("input", "presentmentCurrencyCode"), "Currency is not supported", "NOT_SUPPORTED"));
            }
            if (input.get("lineItems") != null) {
                List<Line> lines = store.lines(castList(input.get("lineItems")), List.of("input", "lineItems"), problems);
                if (lines != null) c.lines = lines;
            }
            if (input.get("email") != null) {
                String email = ((String) input.get("email")).trim();
                if (validEmail(email)) c.email = email;
                else problems.add(new Problem(List.of("input", "email"), "Email is invalid", "INVALID"));
            }
            if (input.get("shippingAddress") != null) {
                c.shippingAddress = store.addressInput(castMap(input.get("shippingAddress")),
                        List.of("input", "shippingAddress"), true, problems);
            }
            c.note = (String) input.get("note");
            c.customAttributes = Store.attrs(input.get("customAttributes"));
            Map<String, Object> payload = new HashMap<>();
            if (problems.isEmpty()) {
                store.checkouts.put(c.token, c);
                payload.put("checkout", c);
            } else {
                payload.put("checkout", null);
            }
            return errors(payload, "checkoutUserErrors", problems);
        }

        /**
         * The payment is decided and the checkout completed within this one call, declining only
         * card numbers listed in the stub's data, whereas Shopify processes card payments
         * asynchronously and the client polls the payment until it is ready.
         */
        private Object completeWithCard(DataFetchingEnvironment e) {
            Map<String, Object> input = e.getArgument("payment");
            String key = (String) input.get("idempotencyKey");
            Payment[] payment = new Payment[1];
            Checkout existing = store.checkout(e.getArgument("checkoutId"));
            if (existing != null && existing.payments.containsKey(key)) {
                Map<String, Object> payload = new HashMap<>();
                payload.put("checkout", existing);
                payload.put("payment", existing.payments.get(key));
                return errors(payload, "checkoutUserErrors", List.of());
            }
            Map<String, Object> payload = change(e, (c, problems) -> {
                problems.addAll(store.completionProblems(c));
                Map<String, Object> amount = castMap(input.get("paymentAmount"));
                Money due = store.totals(c).paymentDueV2();
                BigDecimal paid = (BigDecimal) amount.get("amount");
                Money paying = new Money(paid, (String) amount.get("currencyCode"));
                if (paid.compareTo(due.amount()) != 0 || !paying.currencyCode().equals(due.currencyCode())) {
                    problems.add(new Problem(List.of("payment", "paymentAmount"),
                            "Payment amount does not match the amount due", "TOTAL_PRICE_MISMATCH"));
                }
                Address billing = store.addressInput(castMap(input.get("billingAddress")),
                        List.of("payment", "billingAddress"), false, problems);
                Card card = store.vault.get((String) input.get("vaultId"));
                if (card == null) problems.add(new Problem(List.of("payment", "vaultId"), "Card session not found", "INVALID"));
                if (!problems.isEmpty()) return;
                boolean test = Boolean.TRUE.equals(input.get("test"));
                boolean declined = store.data.declinedCards().contains(card.number());
                Store.Transaction transaction = new Store.Transaction(paying, "SALE", declined ? "FAILURE" : "SUCCESS", test);
                payment[0] = new Payment(store.newId(), paying, billing, c, Store.creditCard(card),
                        declined ? "Your card was declined." : null, key, test, transaction);
                store.payments.put(payment[0].id(), payment[0]);
                c.payments.put(key, payment[0]);
                if (!declined) store.complete(c);
            });
            payload.put("payment", payment[0]);
            return payload;
        }

        private Object customerCreate(DataFetchingEnvironment e) {
            Map<String, Object> input = e.getArgument("input");
            String email = ((String) input.get("email")).trim(), password = (String) input.get("password");
            List<Problem> problems = new ArrayList<>();
            if (!validEmail(email)) {
                problems.add(new Problem(List.of("input", "email"), "Email is invalid", "INVALID"));
            } else if (store.customerByEmail(email) != null) {
                problems.add(new Problem(List.of("input", "email"), "Email has already been taken", "TAKEN"));
            }
            if (password.length() < 5) {
                problems.add(new Problem(List.of("input", "password"), "Password is too short (minimum is 5 characters)", "TOO_SHORT"));
            } else if (!password.equals(password.trim())) {
                problems.add(new Problem(List.of("input", "password"), "Password cannot start or end with whitespace",
                        "PASSWORD_STARTS_OR_ENDS_WITH_WHITESPACE"));
            }
            Map<String, Object> payload = new HashMap<>();
            if (problems.isEmpty()) {
                Customer customer = new Customer(store.newId(), email, password, (String) input.get("firstName"),
                        (String) input.get("lastName"), (String) input.get("phone"),
                        Boolean.TRUE.equals(input.get("acceptsMarketing")), Store.now(), new ArrayList<>(), new ArrayList<>());
                store.customers.add(customer);
                payload.put("customer", customer);
            } else {
                payload.put("customer", null);
            }
            return errors(payload, "customerUserErrors", problems);
        }

        @SuppressWarnings("unchecked")
        private static List<Map<String, Object>> castList(Object value) { return (List<Map<String, Object>>) value; }

        @SuppressWarnings("unchecked")
        private static Map<String, Object> castMap(Object value) { return (Map<String, Object>) value; }
    }
}
