// Stands in for the Shopify Mobile Buy SDK's generated Storefront classes (com.shopify.buy3.Storefront,
// Storefront API 2020-10), which no registry here serves: the subset of types, fields, arguments, inputs
// and enums the app selects or reads, in the generated form on com.shopify.graphql.support. The query
// classes write GraphQL text; the response classes parse a reply's JSON.
package com.shopify.buy3;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.shopify.graphql.support.AbstractResponse;
import com.shopify.graphql.support.Arguments;
import com.shopify.graphql.support.ID;
import com.shopify.graphql.support.Input;
import com.shopify.graphql.support.Query;
import com.shopify.graphql.support.SchemaViolationError;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Storefront {
    public static QueryRootQuery query(QueryRootQueryDefinition queryDef) {
        StringBuilder queryString = new StringBuilder("{");
        QueryRootQuery query = new QueryRootQuery(queryString);
        queryDef.define(query);
        queryString.append('}');
        return query;
    }

    public static MutationQuery mutation(MutationQueryDefinition queryDef) {
        StringBuilder queryString = new StringBuilder("mutation{");
        MutationQuery query = new MutationQuery(queryString);
        queryDef.define(query);
        queryString.append('}');
        return query;
    }

    public interface AppliedGiftCardQueryDefinition {
        void define(AppliedGiftCardQuery _queryBuilder);
    }

    public static class AppliedGiftCardQuery extends Query<AppliedGiftCardQuery> {
        AppliedGiftCardQuery(StringBuilder _queryBuilder) {
            super(_queryBuilder);
            startField("id");
        }

        public AppliedGiftCardQuery amountUsedV2(MoneyV2QueryDefinition queryDef) {
            startField("amountUsedV2");
            _queryBuilder.append('{');
            queryDef.define(new MoneyV2Query(_queryBuilder));
            _queryBuilder.append('}');
            return this;
        }

        public AppliedGiftCardQuery balanceV2(MoneyV2QueryDefinition queryDef) {
            startField("balanceV2");
            _queryBuilder.append('{');
            queryDef.define(new MoneyV2Query(_queryBuilder));
            _queryBuilder.append('}');
            return this;
        }
        public AppliedGiftCardQuery lastCharacters() { startField("lastCharacters"); return this; }
    }

    public static class AppliedGiftCard extends AbstractResponse<AppliedGiftCard> implements Node {
        public AppliedGiftCard() {
        }

        public AppliedGiftCard(JsonObject fields) throws SchemaViolationError {
            for (Map.Entry<String, JsonElement> field : fields.entrySet()) {
                String key = field.getKey();
                JsonElement value = field.getValue();
                switch (getFieldName(key)) {
                    case "amountUsedV2": case "balanceV2": responseData.put(key, value.isJsonNull() ? null : new MoneyV2(jsonAsObject(value, key))); break;
                    case "id": responseData.put(key, value.isJsonNull() ? null : new ID(jsonAsString(value, key))); break;
                    case "lastCharacters": responseData.put(key, value.isJsonNull() ? null : jsonAsString(value, key)); break;
                    case "__typename": responseData.put(key, jsonAsString(value, key)); break;
                    default: throw new SchemaViolationError(this, key, value);
                }
            }
        }

        public String getGraphQlTypeName() {
            return "AppliedGiftCard";
        }

        public MoneyV2 getAmountUsedV2() { return (MoneyV2) get("amountUsedV2"); }
        public MoneyV2 getBalanceV2() { return (MoneyV2) get("balanceV2"); }
        public ID getId() { return (ID) get("id"); }
        public String getLastCharacters() { return (String) get("lastCharacters"); }

        public boolean unwrapsToObject(String key) {
            switch (getFieldName(key)) {
                case "amountUsedV2": case "balanceV2": return true;
                default: return false;
            }
        }
    }

    public interface AttributeQueryDefinition {
        void define(AttributeQuery _queryBuilder);
    }

    public static class AttributeQuery extends Query<AttributeQuery> {
        AttributeQuery(StringBuilder _queryBuilder) {
            super(_queryBuilder);
        }
        public AttributeQuery key() { startField("key"); return this; }
        public AttributeQuery value() { startField("value"); return this; }
    }

    public static class Attribute extends AbstractResponse<Attribute> {
        public Attribute() {
        }

        public Attribute(JsonObject fields) throws SchemaViolationError {
            for (Map.Entry<String, JsonElement> field : fields.entrySet()) {
                String key = field.getKey();
                JsonElement value = field.getValue();
                switch (getFieldName(key)) {
                    case "key": case "value": responseData.put(key, value.isJsonNull() ? null : jsonAsString(value, key)); break;
                    case "__typename": responseData.put(key, jsonAsString(value, key)); break;
                    default: throw new SchemaViolationError(this, key, value);
                }
            }
        }

        public String getGraphQlTypeName() {
            return "Attribute";
        }

        public String getKey() { return (String) get("key"); }
        public String getValue() { return (String) get("value"); }

        public boolean unwrapsToObject(String key) {
            switch (getFieldName(key)) {
                default: return false;
            }
        }
    }

    public static class AttributeInput implements Serializable {
        private String key;
        private String value;

        public AttributeInput(String key, String value) {
            this.key = key;
            this.value = value;
        }

        public String getKey() {
            return key;
        }

        public String getValue() {
            return value;
        }

        public void appendTo(StringBuilder _queryBuilder) {
            String separator = "";
            _queryBuilder.append('{');

            _queryBuilder.append(separator);
            separator = ",";
            _queryBuilder.append("key:");
            Query.appendQuotedString(_queryBuilder, key.toString());

            _queryBuilder.append(separator);
            separator = ",";
            _queryBuilder.append("value:");
            Query.appendQuotedString(_queryBuilder, value.toString());

            _queryBuilder.append('}');
        }
    }

    public interface AvailableShippingRatesQueryDefinition {
        void define(AvailableShippingRatesQuery _queryBuilder);
    }

    public static class AvailableShippingRatesQuery extends Query<AvailableShippingRatesQuery> {
        AvailableShippingRatesQuery(StringBuilder _queryBuilder) {
            super(_queryBuilder);
        }
        public AvailableShippingRatesQuery ready() { startField("ready"); return this; }

        public AvailableShippingRatesQuery shippingRates(ShippingRateQueryDefinition queryDef) {
            startField("shippingRates");
            _queryBuilder.append('{');
            queryDef.define(new ShippingRateQuery(_queryBuilder));
            _queryBuilder.append('}');
            return this;
        }
    }

    public static class AvailableShippingRates extends AbstractResponse<AvailableShippingRates> {
        public AvailableShippingRates() {
        }

        public AvailableShippingRates(JsonObject fields) throws SchemaViolationError {
            for (Map.Entry<String, JsonElement> field : fields.entrySet()) {
                String key = field.getKey();
                JsonElement value = field.getValue();
                switch (getFieldName(key)) {
                    case "ready": responseData.put(key, value.isJsonNull() ? null : jsonAsBoolean(value, key)); break;
                    case "shippingRates": {
                        List<ShippingRate> list1 = null;
                        if (!value.isJsonNull()) {
                            list1 = new ArrayList<>();
                            for (JsonElement element1 : jsonAsArray(value, key)) {
                                list1.add(element1.isJsonNull() ? null : new ShippingRate(jsonAsObject(element1, key)));
                            }
                        }
                        responseData.put(key, list1);
                        break;
                    }
                    case "__typename": responseData.put(key, jsonAsString(value, key)); break;
                    default: throw new SchemaViolationError(this, key, value);
                }
            }
        }

        public String getGraphQlTypeName() {
            return "AvailableShippingRates";
        }

        public Boolean getReady() { return (Boolean) get("ready"); }
        public List<ShippingRate> getShippingRates() { return (List<ShippingRate>) get("shippingRates"); }

        public boolean unwrapsToObject(String key) {
            switch (getFieldName(key)) {
                case "shippingRates": return true;
                default: return false;
            }
        }
    }

    public interface CheckoutQueryDefinition {
        void define(CheckoutQuery _queryBuilder);
    }

    public static class CheckoutQuery extends Query<CheckoutQuery> {
        CheckoutQuery(StringBuilder _queryBuilder) {
            super(_queryBuilder);
            startField("id");
        }

        public CheckoutQuery appliedGiftCards(AppliedGiftCardQueryDefinition queryDef) {
            startField("appliedGiftCards");
            _queryBuilder.append('{');
            queryDef.define(new AppliedGiftCardQuery(_queryBuilder));
            _queryBuilder.append('}');
            return this;
        }

        public CheckoutQuery availableShippingRates(AvailableShippingRatesQueryDefinition queryDef) {
            startField("availableShippingRates");
            _queryBuilder.append('{');
            queryDef.define(new AvailableShippingRatesQuery(_queryBuilder));
            _queryBuilder.append('}');
            return this;
        }
        public CheckoutQuery completedAt() { startField("completedAt"); return this; }
        public CheckoutQuery currencyCode() { startField("currencyCode"); return this; }

        public CheckoutQuery customAttributes(AttributeQueryDefinition queryDef) {
            startField("customAttributes");
            _queryBuilder.append('{');
            queryDef.define(new AttributeQuery(_queryBuilder));
            _queryBuilder.append('}');
            return this;
        }

        public class DiscountApplicationsArguments extends Arguments {
            DiscountApplicationsArguments(StringBuilder _queryBuilder) {
                super(_queryBuilder, true);
            }

            public DiscountApplicationsArguments first(Integer value) {
                if (value != null) {
                    startArgument("first");
                    _queryBuilder.append(value);
                }
                return this;
            }
        }

        public interface DiscountApplicationsArgumentsDefinition {
            void define(DiscountApplicationsArguments args);
        }

        public CheckoutQuery discountApplications(DiscountApplicationConnectionQueryDefinition queryDef) {
            return discountApplications(args -> {}, queryDef);
        }

        public CheckoutQuery discountApplications(DiscountApplicationsArgumentsDefinition argsDef, DiscountApplicationConnectionQueryDefinition queryDef) {
            startField("discountApplications");
            DiscountApplicationsArguments args = new DiscountApplicationsArguments(_queryBuilder);
            argsDef.define(args);
            DiscountApplicationsArguments.end(args);
            _queryBuilder.append('{');
            queryDef.define(new DiscountApplicationConnectionQuery(_queryBuilder));
            _queryBuilder.append('}');
            return this;
        }
        public CheckoutQuery email() { startField("email"); return this; }

        public class LineItemsArguments extends Arguments {
            LineItemsArguments(StringBuilder _queryBuilder) {
                super(_queryBuilder, true);
            }

            public LineItemsArguments first(Integer value) {
                if (value != null) {
                    startArgument("first");
                    _queryBuilder.append(value);
                }
                return this;
            }
        }

        public interface LineItemsArgumentsDefinition {
            void define(LineItemsArguments args);
        }

        public CheckoutQuery lineItems(CheckoutLineItemConnectionQueryDefinition queryDef) {
            return lineItems(args -> {}, queryDef);
        }

        public CheckoutQuery lineItems(LineItemsArgumentsDefinition argsDef, CheckoutLineItemConnectionQueryDefinition queryDef) {
            startField("lineItems");
            LineItemsArguments args = new LineItemsArguments(_queryBuilder);
            argsDef.define(args);
            LineItemsArguments.end(args);
            _queryBuilder.append('{');
            queryDef.define(new CheckoutLineItemConnectionQuery(_queryBuilder));
            _queryBuilder.append('}');
            return this;
        }
        public CheckoutQuery note() { startField("note"); return this; }

        public CheckoutQuery order(OrderQueryDefinition queryDef) {
            startField("order");
            _queryBuilder.append('{');
            queryDef.define(new OrderQuery(_queryBuilder));
            _queryBuilder.append('}');
            return this;
        }

        public CheckoutQuery paymentDueV2(MoneyV2QueryDefinition queryDef) {
            startField("paymentDueV2");
            _queryBuilder.append('{');
            queryDef.define(new MoneyV2Query(_queryBuilder));
            _queryBuilder.append('}');
            return this;
        }
        public CheckoutQuery ready() { startField("ready"); return this; }
        public CheckoutQuery requiresShipping() { startField("requiresShipping"); return this; }

        public CheckoutQuery shippingAddress(MailingAddressQueryDefinition queryDef) {
            startField("shippingAddress");
            _queryBuilder.append('{');
            queryDef.define(new MailingAddressQuery(_queryBuilder));
            _queryBuilder.append('}');
            return this;
        }

        public CheckoutQuery shippingDiscountAllocations(DiscountAllocationQueryDefinition queryDef) {
            startField("shippingDiscountAllocations");
            _queryBuilder.append('{');
            queryDef.define(new DiscountAllocationQuery(_queryBuilder));
            _queryBuilder.append('}');
            return this;
        }

        public CheckoutQuery shippingLine(ShippingRateQueryDefinition queryDef) {
            startField("shippingLine");
            _queryBuilder.append('{');
            queryDef.define(new ShippingRateQuery(_queryBuilder));
            _queryBuilder.append('}');
            return this;
        }

        public CheckoutQuery subtotalPriceV2(MoneyV2QueryDefinition queryDef) {
            startField("subtotalPriceV2");
            _queryBuilder.append('{');
            queryDef.define(new MoneyV2Query(_queryBuilder));
            _queryBuilder.append('}');
            return this;
        }
        public CheckoutQuery taxesIncluded() { startField("taxesIncluded"); return this; }

        public CheckoutQuery totalPriceV2(MoneyV2QueryDefinition queryDef) {
            startField("totalPriceV2");
            _queryBuilder.append('{');
            queryDef.define(new MoneyV2Query(_queryBuilder));
            _queryBuilder.append('}');
            return this;
        }

        public CheckoutQuery totalTaxV2(MoneyV2QueryDefinition queryDef) {
            startField("totalTaxV2");
            _queryBuilder.append('{');
            queryDef.define(new MoneyV2Query(_queryBuilder));
            _queryBuilder.append('}');
            return this;
        }
        public CheckoutQuery webUrl() { startField("webUrl"); return this; }
    }

    public static class Checkout extends AbstractResponse<Checkout> implements Node {
        public Checkout() {
        }

        public Checkout(JsonObject fields) throws SchemaViolationError {
            for (Map.Entry<String, JsonElement> field : fields.entrySet()) {
                String key = field.getKey();
                JsonElement value = field.getValue();
                switch (getFieldName(key)) {
                    case "appliedGiftCards": {
                        List<AppliedGiftCard> list1 = null;
                        if (!value.isJsonNull()) {
                            list1 = new ArrayList<>();
                            for (JsonElement element1 : jsonAsArray(value, key)) {
                                list1.add(element1.isJsonNull() ? null : new AppliedGiftCard(jsonAsObject(element1, key)));
                            }
                        }
                        responseData.put(key, list1);
                        break;
                    }
                    case "availableShippingRates": responseData.put(key, value.isJsonNull() ? null : new AvailableShippingRates(jsonAsObject(value, key))); break;
                    case "completedAt": case "email": case "note": case "webUrl": responseData.put(key, value.isJsonNull() ? null : jsonAsString(value, key)); break;
                    case "currencyCode": responseData.put(key, value.isJsonNull() ? null : CurrencyCode.fromGraphQl(jsonAsString(value, key))); break;
                    case "customAttributes": {
                        List<Attribute> list1 = null;
                        if (!value.isJsonNull()) {
                            list1 = new ArrayList<>();
                            for (JsonElement element1 : jsonAsArray(value, key)) {
                                list1.add(element1.isJsonNull() ? null : new Attribute(jsonAsObject(element1, key)));
                            }
                        }
                        responseData.put(key, list1);
                        break;
                    }
                    case "discountApplications": responseData.put(key, value.isJsonNull() ? null : new DiscountApplicationConnection(jsonAsObject(value, key))); break;
                    case "id": responseData.put(key, value.isJsonNull() ? null : new ID(jsonAsString(value, key))); break;
                    case "lineItems": responseData.put(key, value.isJsonNull() ? null : new CheckoutLineItemConnection(jsonAsObject(value, key))); break;
                    case "order": responseData.put(key, value.isJsonNull() ? null : new Order(jsonAsObject(value, key))); break;
                    case "paymentDueV2": case "subtotalPriceV2": case "totalPriceV2": case "totalTaxV2": responseData.put(key, value.isJsonNull() ? null : new MoneyV2(jsonAsObject(value, key))); break;
                    case "ready": case "requiresShipping": case "taxesIncluded": responseData.put(key, value.isJsonNull() ? null : jsonAsBoolean(value, key)); break;
                    case "shippingAddress": responseData.put(key, value.isJsonNull() ? null : new MailingAddress(jsonAsObject(value, key))); break;
                    case "shippingDiscountAllocations": {
                        List<DiscountAllocation> list1 = null;
                        if (!value.isJsonNull()) {
                            list1 = new ArrayList<>();
                            for (JsonElement element1 : jsonAsArray(value, key)) {
                                list1.add(element1.isJsonNull() ? null : new DiscountAllocation(jsonAsObject(element1, key)));
                            }
                        }
                        responseData.put(key, list1);
                        break;
                    }
                    case "shippingLine": responseData.put(key, value.isJsonNull() ? null : new ShippingRate(jsonAsObject(value, key))); break;
                    case "__typename": responseData.put(key, jsonAsString(value, key)); break;
                    default: throw new SchemaViolationError(this, key, value);
                }
            }
        }

        public String getGraphQlTypeName() {
            return "Checkout";
        }

        public List<AppliedGiftCard> getAppliedGiftCards() { return (List<AppliedGiftCard>) get("appliedGiftCards"); }
        public AvailableShippingRates getAvailableShippingRates() { return (AvailableShippingRates) get("availableShippingRates"); }
        public String getCompletedAt() { return (String) get("completedAt"); }
        public CurrencyCode getCurrencyCode() { return (CurrencyCode) get("currencyCode"); }
        public List<Attribute> getCustomAttributes() { return (List<Attribute>) get("customAttributes"); }
        public DiscountApplicationConnection getDiscountApplications() { return (DiscountApplicationConnection) get("discountApplications"); }
        public String getEmail() { return (String) get("email"); }
        public ID getId() { return (ID) get("id"); }
        public CheckoutLineItemConnection getLineItems() { return (CheckoutLineItemConnection) get("lineItems"); }
        public String getNote() { return (String) get("note"); }
        public Order getOrder() { return (Order) get("order"); }
        public MoneyV2 getPaymentDueV2() { return (MoneyV2) get("paymentDueV2"); }
        public Boolean getReady() { return (Boolean) get("ready"); }
        public Boolean getRequiresShipping() { return (Boolean) get("requiresShipping"); }
        public MailingAddress getShippingAddress() { return (MailingAddress) get("shippingAddress"); }
        public List<DiscountAllocation> getShippingDiscountAllocations() { return (List<DiscountAllocation>) get("shippingDiscountAllocations"); }
        public ShippingRate getShippingLine() { return (ShippingRate) get("shippingLine"); }
        public MoneyV2 getSubtotalPriceV2() { return (MoneyV2) get("subtotalPriceV2"); }
        public Boolean getTaxesIncluded() { return (Boolean) get("taxesIncluded"); }
        public MoneyV2 getTotalPriceV2() { return (MoneyV2) get("totalPriceV2"); }
        public MoneyV2 getTotalTaxV2() { return (MoneyV2) get("totalTaxV2"); }
        public String getWebUrl() { return (String) get("webUrl"); }

        public boolean unwrapsToObject(String key) {
            switch (getFieldName(key)) {
                case "appliedGiftCards": case "availableShippingRates": case "customAttributes": case "discountApplications": case "lineItems": case "order": case "paymentDueV2": case "shippingAddress": case "shippingDiscountAllocations": case "shippingLine": case "subtotalPriceV2": case "totalPriceV2": case "totalTaxV2": return true;
                default: return false;
            }
        }
    }

    public static class CheckoutAttributesUpdateV2Input implements Serializable {
        private Input<Boolean> allowPartialAddresses = Input.undefined();
        private Input<List<AttributeInput>> customAttributes = Input.undefined();
        private Input<String> note = Input.undefined();

        public CheckoutAttributesUpdateV2Input() {
        }

        public Boolean getAllowPartialAddresses() {
            return allowPartialAddresses.getValue();
        }

        public CheckoutAttributesUpdateV2Input setAllowPartialAddresses(Boolean allowPartialAddresses) {
            this.allowPartialAddresses = Input.optional(allowPartialAddresses);
            return this;
        }

        public List<AttributeInput> getCustomAttributes() {
            return customAttributes.getValue();
        }

        public CheckoutAttributesUpdateV2Input setCustomAttributes(List<AttributeInput> customAttributes) {
            this.customAttributes = Input.optional(customAttributes);
            return this;
        }

        public String getNote() {
            return note.getValue();
        }

        public CheckoutAttributesUpdateV2Input setNote(String note) {
            this.note = Input.optional(note);
            return this;
        }

        public void appendTo(StringBuilder _queryBuilder) {
            String separator = "";
            _queryBuilder.append('{');

            if (this.allowPartialAddresses.isDefined()) {
                _queryBuilder.append(separator);
                separator = ",";
                _queryBuilder.append("allowPartialAddresses:");
                if (allowPartialAddresses.getValue() != null) {
                    _queryBuilder.append(allowPartialAddresses.getValue());
                } else {
                    _queryBuilder.append("null");
                }
            }

            if (this.customAttributes.isDefined()) {
                _queryBuilder.append(separator);
                separator = ",";
                _queryBuilder.append("customAttributes:");
                if (customAttributes.getValue() != null) {
                    _queryBuilder.append('[');
                    {
                        String listSeperator1 = "";
                        for (AttributeInput item1 : customAttributes.getValue()) {
                            _queryBuilder.append(listSeperator1);
                            listSeperator1 = ",";
                            item1.appendTo(_queryBuilder);
                        }
                    }
                    _queryBuilder.append(']');
                } else {
                    _queryBuilder.append("null");
                }
            }

            if (this.note.isDefined()) {
                _queryBuilder.append(separator);
                separator = ",";
                _queryBuilder.append("note:");
                if (note.getValue() != null) {
                    Query.appendQuotedString(_queryBuilder, note.getValue().toString());
                } else {
                    _queryBuilder.append("null");
                }
            }

            _queryBuilder.append('}');
        }
    }

    public interface CheckoutAttributesUpdateV2PayloadQueryDefinition {
        void define(CheckoutAttributesUpdateV2PayloadQuery _queryBuilder);
    }

    public static class CheckoutAttributesUpdateV2PayloadQuery extends Query<CheckoutAttributesUpdateV2PayloadQuery> {
        CheckoutAttributesUpdateV2PayloadQuery(StringBuilder _queryBuilder) {
            super(_queryBuilder);
        }

        public CheckoutAttributesUpdateV2PayloadQuery checkout(CheckoutQueryDefinition queryDef) {
            startField("checkout");
            _queryBuilder.append('{');
            queryDef.define(new CheckoutQuery(_queryBuilder));
            _queryBuilder.append('}');
            return this;
        }

        public CheckoutAttributesUpdateV2PayloadQuery checkoutUserErrors(CheckoutUserErrorQueryDefinition queryDef) {
            startField("checkoutUserErrors");
            _queryBuilder.append('{');
            queryDef.define(new CheckoutUserErrorQuery(_queryBuilder));
            _queryBuilder.append('}');
            return this;
        }
    }

    public static class CheckoutAttributesUpdateV2Payload extends AbstractResponse<CheckoutAttributesUpdateV2Payload> {
        public CheckoutAttributesUpdateV2Payload() {
        }

        public CheckoutAttributesUpdateV2Payload(JsonObject fields) throws SchemaViolationError {
            for (Map.Entry<String, JsonElement> field : fields.entrySet()) {
                String key = field.getKey();
                JsonElement value = field.getValue();
                switch (getFieldName(key)) {
                    case "checkout": responseData.put(key, value.isJsonNull() ? null : new Checkout(jsonAsObject(value, key))); break;
                    case "checkoutUserErrors": {
                        List<CheckoutUserError> list1 = null;
                        if (!value.isJsonNull()) {
                            list1 = new ArrayList<>();
                            for (JsonElement element1 : jsonAsArray(value, key)) {
                                list1.add(element1.isJsonNull() ? null : new CheckoutUserError(jsonAsObject(element1, key)));
                            }
                        }
                        responseData.put(key, list1);
                        break;
                    }
                    case "__typename": responseData.put(key, jsonAsString(value, key)); break;
                    default: throw new SchemaViolationError(this, key, value);
                }
            }
        }

        public String getGraphQlTypeName() {
            return "CheckoutAttributesUpdateV2Payload";
        }

        public Checkout getCheckout() { return (Checkout) get("checkout"); }
        public List<CheckoutUserError> getCheckoutUserErrors() { return (List<CheckoutUserError>) get("checkoutUserErrors"); }

        public boolean unwrapsToObject(String key) {
            switch (getFieldName(key)) {
                case "checkout": case "checkoutUserErrors": return true;
                default: return false;
            }
        }
    }

    public interface CheckoutCompleteFreePayloadQueryDefinition {
        void define(CheckoutCompleteFreePayloadQuery _queryBuilder);
    }

    public static class CheckoutCompleteFreePayloadQuery extends Query<CheckoutCompleteFreePayloadQuery> {
        CheckoutCompleteFreePayloadQuery(StringBuilder _queryBuilder) {
            super(_queryBuilder);
        }

        public CheckoutCompleteFreePayloadQuery checkout(CheckoutQueryDefinition queryDef) {
            startField("checkout");
            _queryBuilder.append('{');
            queryDef.define(new CheckoutQuery(_queryBuilder));
            _queryBuilder.append('}');
            return this;
        }

        public CheckoutCompleteFreePayloadQuery checkoutUserErrors(CheckoutUserErrorQueryDefinition queryDef) {
            startField("checkoutUserErrors");
            _queryBuilder.append('{');
            queryDef.define(new CheckoutUserErrorQuery(_queryBuilder));
            _queryBuilder.append('}');
            return this;
        }
    }

    public static class CheckoutCompleteFreePayload extends AbstractResponse<CheckoutCompleteFreePayload> {
        public CheckoutCompleteFreePayload() {
        }

        public CheckoutCompleteFreePayload(JsonObject fields) throws SchemaViolationError {
            for (Map.Entry<String, JsonElement> field : fields.entrySet()) {
                String key = field.getKey();
                JsonElement value = field.getValue();
                switch (getFieldName(key)) {
                    case "checkout": responseData.put(key, value.isJsonNull() ? null : new Checkout(jsonAsObject(value, key))); break;
                    case "checkoutUserErrors": {
                        List<CheckoutUserError> list1 = null;
                        if (!value.isJsonNull()) {
                            list1 = new ArrayList<>();
                            for (JsonElement element1 : jsonAsArray(value, key)) {
                                list1.add(element1.isJsonNull() ? null : new CheckoutUserError(jsonAsObject(element1, key)));
                            }
                        }
                        responseData.put(key, list1);
                        break;
                    }
                    case "__typename": responseData.put(key, jsonAsString(value, key)); break;
                    default: throw new SchemaViolationError(this, key, value);
                }
            }
        }

        public String getGraphQlTypeName() {
            return "CheckoutCompleteFreePayload";
        }

        public Checkout getCheckout() { return (Checkout) get("checkout"); }
        public List<CheckoutUserError> getCheckoutUserErrors() { return (List<CheckoutUserError>) get("checkoutUserErrors"); }

        public boolean unwrapsToObject(String key) {
            switch (getFieldName(key)) {
                case "checkout": case "checkoutUserErrors": return true;
                default: return false;
            }
        }
    }

    public interface CheckoutCompleteWithCreditCardV2PayloadQueryDefinition {
        void define(CheckoutCompleteWithCreditCardV2PayloadQuery _queryBuilder);
    }

    public static class CheckoutCompleteWithCreditCardV2PayloadQuery extends Query<CheckoutCompleteWithCreditCardV2PayloadQuery> {
        CheckoutCompleteWithCreditCardV2PayloadQuery(StringBuilder _queryBuilder) {
            super(_queryBuilder);
        }

        public CheckoutCompleteWithCreditCardV2PayloadQuery checkout(CheckoutQueryDefinition queryDef) {
            startField("checkout");
            _queryBuilder.append('{');
            queryDef.define(new CheckoutQuery(_queryBuilder));
            _queryBuilder.append('}');
            return this;
        }

        public CheckoutCompleteWithCreditCardV2PayloadQuery checkoutUserErrors(CheckoutUserErrorQueryDefinition queryDef) {
            startField("checkoutUserErrors");
            _queryBuilder.append('{');
            queryDef.define(new CheckoutUserErrorQuery(_queryBuilder));
            _queryBuilder.append('}');
            return this;
        }

        public CheckoutCompleteWithCreditCardV2PayloadQuery payment(PaymentQueryDefinition queryDef) {
            startField("payment");
            _queryBuilder.append('{');
            queryDef.define(new PaymentQuery(_queryBuilder));
            _queryBuilder.append('}');
            return this;
        }
    }

    public static class CheckoutCompleteWithCreditCardV2Payload extends AbstractResponse<CheckoutCompleteWithCreditCardV2Payload> {
        public CheckoutCompleteWithCreditCardV2Payload() {
        }

        public CheckoutCompleteWithCreditCardV2Payload(JsonObject fields) throws SchemaViolationError {
            for (Map.Entry<String, JsonElement> field : fields.entrySet()) {
                String key = field.getKey();
                JsonElement value = field.getValue();
                switch (getFieldName(key)) {
                    case "checkout": responseData.put(key, value.isJsonNull() ? null : new Checkout(jsonAsObject(value, key))); break;
                    case "checkoutUserErrors": {
                        List<CheckoutUserError> list1 = null;
                        if (!value.isJsonNull()) {
                            list1 = new ArrayList<>();
                            for (JsonElement element1 : jsonAsArray(value, key)) {
                                list1.add(element1.isJsonNull() ? null : new CheckoutUserError(jsonAsObject(element1, key)));
                            }
                        }
                        responseData.put(key, list1);
                        break;
                    }
                    case "payment": responseData.put(key, value.isJsonNull() ? null : new Payment(jsonAsObject(value, key))); break;
                    case "__typename": responseData.put(key, jsonAsString(value, key)); break;
                    default: throw new SchemaViolationError(this, key, value);
                }
            }
        }

        public String getGraphQlTypeName() {
            return "CheckoutCompleteWithCreditCardV2Payload";
        }

        public Checkout getCheckout() { return (Checkout) get("checkout"); }
        public List<CheckoutUserError> getCheckoutUserErrors() { return (List<CheckoutUserError>) get("checkoutUserErrors"); }
        public Payment getPayment() { return (Payment) get("payment"); }

        public boolean unwrapsToObject(String key) {
            switch (getFieldName(key)) {
                case "checkout": case "checkoutUserErrors": case "payment": return true;
                default: return false;
            }
        }
    }

    public static class CheckoutCreateInput implements Serializable {
        private Input<Boolean> allowPartialAddresses = Input.undefined();
        private Input<List<AttributeInput>> customAttributes = Input.undefined();
        private Input<String> email = Input.undefined();
        private Input<List<CheckoutLineItemInput>> lineItems = Input.undefined();
        private Input<String> note = Input.undefined();
        private Input<CurrencyCode> presentmentCurrencyCode = Input.undefined();
        private Input<MailingAddressInput> shippingAddress = Input.undefined();

        public CheckoutCreateInput() {
        }

        public Boolean getAllowPartialAddresses() {
            return allowPartialAddresses.getValue();
        }

        public CheckoutCreateInput setAllowPartialAddresses(Boolean allowPartialAddresses) {
            this.allowPartialAddresses = Input.optional(allowPartialAddresses);
            return this;
        }

        public List<AttributeInput> getCustomAttributes() {
            return customAttributes.getValue();
        }

        public CheckoutCreateInput setCustomAttributes(List<AttributeInput> customAttributes) {
            this.customAttributes = Input.optional(customAttributes);
            return this;
        }

        public String getEmail() {
            return email.getValue();
        }

        public CheckoutCreateInput setEmail(String email) {
            this.email = Input.optional(email);
            return this;
        }

        public List<CheckoutLineItemInput> getLineItems() {
            return lineItems.getValue();
        }

        public CheckoutCreateInput setLineItems(List<CheckoutLineItemInput> lineItems) {
            this.lineItems = Input.optional(lineItems);
            return this;
        }

        public String getNote() {
            return note.getValue();
        }

        public CheckoutCreateInput setNote(String note) {
            this.note = Input.optional(note);
            return this;
        }

        public CurrencyCode getPresentmentCurrencyCode() {
            return presentmentCurrencyCode.getValue();
        }

        public CheckoutCreateInput setPresentmentCurrencyCode(CurrencyCode presentmentCurrencyCode) {
            this.presentmentCurrencyCode = Input.optional(presentmentCurrencyCode);
            return this;
        }

        public MailingAddressInput getShippingAddress() {
            return shippingAddress.getValue();
        }

        public CheckoutCreateInput setShippingAddress(MailingAddressInput shippingAddress) {
            this.shippingAddress = Input.optional(shippingAddress);
            return this;
        }

        public void appendTo(StringBuilder _queryBuilder) {
            String separator = "";
            _queryBuilder.append('{');

            if (this.allowPartialAddresses.isDefined()) {
                _queryBuilder.append(separator);
                separator = ",";
                _queryBuilder.append("allowPartialAddresses:");
                if (allowPartialAddresses.getValue() != null) {
                    _queryBuilder.append(allowPartialAddresses.getValue());
                } else {
                    _queryBuilder.append("null");
                }
            }

            if (this.customAttributes.isDefined()) {
                _queryBuilder.append(separator);
                separator = ",";
                _queryBuilder.append("customAttributes:");
                if (customAttributes.getValue() != null) {
                    _queryBuilder.append('[');
                    {
                        String listSeperator2 = "";
                        for (AttributeInput item2 : customAttributes.getValue()) {
                            _queryBuilder.append(listSeperator2);
                            listSeperator2 = ",";
                            item2.appendTo(_queryBuilder);
                        }
                    }
                    _queryBuilder.append(']');
                } else {
                    _queryBuilder.append("null");
                }
            }

            if (this.email.isDefined()) {
                _queryBuilder.append(separator);
                separator = ",";
                _queryBuilder.append("email:");
                if (email.getValue() != null) {
                    Query.appendQuotedString(_queryBuilder, email.getValue().toString());
                } else {
                    _queryBuilder.append("null");
                }
            }

            if (this.lineItems.isDefined()) {
                _queryBuilder.append(separator);
                separator = ",";
                _queryBuilder.append("lineItems:");
                if (lineItems.getValue() != null) {
                    _queryBuilder.append('[');
                    {
                        String listSeperator3 = "";
                        for (CheckoutLineItemInput item3 : lineItems.getValue()) {
                            _queryBuilder.append(listSeperator3);
                            listSeperator3 = ",";
                            item3.appendTo(_queryBuilder);
                        }
                    }
                    _queryBuilder.append(']');
                } else {
                    _queryBuilder.append("null");
                }
            }

            if (this.note.isDefined()) {
                _queryBuilder.append(separator);
                separator = ",";
                _queryBuilder.append("note:");
                if (note.getValue() != null) {
                    Query.appendQuotedString(_queryBuilder, note.getValue().toString());
                } else {
                    _queryBuilder.append("null");
                }
            }

            if (this.presentmentCurrencyCode.isDefined()) {
                _queryBuilder.append(separator);
                separator = ",";
                _queryBuilder.append("presentmentCurrencyCode:");
                if (presentmentCurrencyCode.getValue() != null) {
                    _queryBuilder.append(presentmentCurrencyCode.getValue().toString());
                } else {
                    _queryBuilder.append("null");
                }
            }

            if (this.shippingAddress.isDefined()) {
                _queryBuilder.append(separator);
                separator = ",";
                _queryBuilder.append("shippingAddress:");
                if (shippingAddress.getValue() != null) {
                    shippingAddress.getValue().appendTo(_queryBuilder);
                } else {
                    _queryBuilder.append("null");
                }
            }

            _queryBuilder.append('}');
        }
    }

    public interface CheckoutCreatePayloadQueryDefinition {
        void define(CheckoutCreatePayloadQuery _queryBuilder);
    }

    public static class CheckoutCreatePayloadQuery extends Query<CheckoutCreatePayloadQuery> {
        CheckoutCreatePayloadQuery(StringBuilder _queryBuilder) {
            super(_queryBuilder);
        }

        public CheckoutCreatePayloadQuery checkout(CheckoutQueryDefinition queryDef) {
            startField("checkout");
            _queryBuilder.append('{');
            queryDef.define(new CheckoutQuery(_queryBuilder));
            _queryBuilder.append('}');
            return this;
        }

        public CheckoutCreatePayloadQuery checkoutUserErrors(CheckoutUserErrorQueryDefinition queryDef) {
            startField("checkoutUserErrors");
            _queryBuilder.append('{');
            queryDef.define(new CheckoutUserErrorQuery(_queryBuilder));
            _queryBuilder.append('}');
            return this;
        }
    }

    public static class CheckoutCreatePayload extends AbstractResponse<CheckoutCreatePayload> {
        public CheckoutCreatePayload() {
        }

        public CheckoutCreatePayload(JsonObject fields) throws SchemaViolationError {
            for (Map.Entry<String, JsonElement> field : fields.entrySet()) {
                String key = field.getKey();
                JsonElement value = field.getValue();
                switch (getFieldName(key)) {
                    case "checkout": responseData.put(key, value.isJsonNull() ? null : new Checkout(jsonAsObject(value, key))); break;
                    case "checkoutUserErrors": {
                        List<CheckoutUserError> list1 = null;
                        if (!value.isJsonNull()) {
                            list1 = new ArrayList<>();
                            for (JsonElement element1 : jsonAsArray(value, key)) {
                                list1.add(element1.isJsonNull() ? null : new CheckoutUserError(jsonAsObject(element1, key)));
                            }
                        }
                        responseData.put(key, list1);
                        break;
                    }
                    case "__typename": responseData.put(key, jsonAsString(value, key)); break;
                    default: throw new SchemaViolationError(this, key, value);
                }
            }
        }

        public String getGraphQlTypeName() {
            return "CheckoutCreatePayload";
        }

        public Checkout getCheckout() { return (Checkout) get("checkout"); }
        public List<CheckoutUserError> getCheckoutUserErrors() { return (List<CheckoutUserError>) get("checkoutUserErrors"); }

        public boolean unwrapsToObject(String key) {
            switch (getFieldName(key)) {
                case "checkout": case "checkoutUserErrors": return true;
                default: return false;
            }
        }
    }

    public interface CheckoutDiscountCodeApplyV2PayloadQueryDefinition {
        void define(CheckoutDiscountCodeApplyV2PayloadQuery _queryBuilder);
    }

    public static class CheckoutDiscountCodeApplyV2PayloadQuery extends Query<CheckoutDiscountCodeApplyV2PayloadQuery> {
        CheckoutDiscountCodeApplyV2PayloadQuery(StringBuilder _queryBuilder) {
            super(_queryBuilder);
        }

        public CheckoutDiscountCodeApplyV2PayloadQuery checkout(CheckoutQueryDefinition queryDef) {
            startField("checkout");
            _queryBuilder.append('{');
            queryDef.define(new CheckoutQuery(_queryBuilder));
            _queryBuilder.append('}');
            return this;
        }

        public CheckoutDiscountCodeApplyV2PayloadQuery checkoutUserErrors(CheckoutUserErrorQueryDefinition queryDef) {
            startField("checkoutUserErrors");
            _queryBuilder.append('{');
            queryDef.define(new CheckoutUserErrorQuery(_queryBuilder));
            _queryBuilder.append('}');
            return this;
        }
    }

    public static class CheckoutDiscountCodeApplyV2Payload extends AbstractResponse<CheckoutDiscountCodeApplyV2Payload> {
        public CheckoutDiscountCodeApplyV2Payload() {
        }

        public CheckoutDiscountCodeApplyV2Payload(JsonObject fields) throws SchemaViolationError {
            for (Map.Entry<String, JsonElement> field : fields.entrySet()) {
                String key = field.getKey();
                JsonElement value = field.getValue();
                switch (getFieldName(key)) {
                    case "checkout": responseData.put(key, value.isJsonNull() ? null : new Checkout(jsonAsObject(value, key))); break;
                    case "checkoutUserErrors": {
                        List<CheckoutUserError> list1 = null;
                        if (!value.isJsonNull()) {
                            list1 = new ArrayList<>();
                            for (JsonElement element1 : jsonAsArray(value, key)) {
                                list1.add(element1.isJsonNull() ? null : new CheckoutUserError(jsonAsObject(element1, key)));
                            }
                        }
                        responseData.put(key, list1);
                        break;
                    }
                    case "__typename": responseData.put(key, jsonAsString(value, key)); break;
                    default: throw new SchemaViolationError(this, key, value);
                }
            }
        }

        public String getGraphQlTypeName() {
            return "CheckoutDiscountCodeApplyV2Payload";
        }

        public Checkout getCheckout() { return (Checkout) get("checkout"); }
        public List<CheckoutUserError> getCheckoutUserErrors() { return (List<CheckoutUserError>) get("checkoutUserErrors"); }

        public boolean unwrapsToObject(String key) {
            switch (getFieldName(key)) {
                case "checkout": case "checkoutUserErrors": return true;
                default: return false;
            }
        }
    }

    public interface CheckoutDiscountCodeRemovePayloadQueryDefinition {
        void define(CheckoutDiscountCodeRemovePayloadQuery _queryBuilder);
    }

    public static class CheckoutDiscountCodeRemovePayloadQuery extends Query<CheckoutDiscountCodeRemovePayloadQuery> {
        CheckoutDiscountCodeRemovePayloadQuery(StringBuilder _queryBuilder) {
            super(_queryBuilder);
        }

        public CheckoutDiscountCodeRemovePayloadQuery checkout(CheckoutQueryDefinition queryDef) {
            startField("checkout");
            _queryBuilder.append('{');
            queryDef.define(new CheckoutQuery(_queryBuilder));
            _queryBuilder.append('}');
            return this;
        }

        public CheckoutDiscountCodeRemovePayloadQuery checkoutUserErrors(CheckoutUserErrorQueryDefinition queryDef) {
            startField("checkoutUserErrors");
            _queryBuilder.append('{');
            queryDef.define(new CheckoutUserErrorQuery(_queryBuilder));
            _queryBuilder.append('}');
            return this;
        }
    }

    public static class CheckoutDiscountCodeRemovePayload extends AbstractResponse<CheckoutDiscountCodeRemovePayload> {
        public CheckoutDiscountCodeRemovePayload() {
        }

        public CheckoutDiscountCodeRemovePayload(JsonObject fields) throws SchemaViolationError {
            for (Map.Entry<String, JsonElement> field : fields.entrySet()) {
                String key = field.getKey();
                JsonElement value = field.getValue();
                switch (getFieldName(key)) {
                    case "checkout": responseData.put(key, value.isJsonNull() ? null : new Checkout(jsonAsObject(value, key))); break;
                    case "checkoutUserErrors": {
                        List<CheckoutUserError> list1 = null;
                        if (!value.isJsonNull()) {
                            list1 = new ArrayList<>();
                            for (JsonElement element1 : jsonAsArray(value, key)) {
                                list1.add(element1.isJsonNull() ? null : new CheckoutUserError(jsonAsObject(element1, key)));
                            }
                        }
                        responseData.put(key, list1);
                        break;
                    }
                    case "__typename": responseData.put(key, jsonAsString(value, key)); break;
                    default: throw new SchemaViolationError(this, key, value);
                }
            }
        }

        public String getGraphQlTypeName() {
            return "CheckoutDiscountCodeRemovePayload";
        }

        public Checkout getCheckout() { return (Checkout) get("checkout"); }
        public List<CheckoutUserError> getCheckoutUserErrors() { return (List<CheckoutUserError>) get("checkoutUserErrors"); }

        public boolean unwrapsToObject(String key) {
            switch (getFieldName(key)) {
                case "checkout": case "checkoutUserErrors": return true;
                default: return false;
            }
        }
    }

    public interface CheckoutEmailUpdateV2PayloadQueryDefinition {
        void define(CheckoutEmailUpdateV2PayloadQuery _queryBuilder);
    }

    public static class CheckoutEmailUpdateV2PayloadQuery extends Query<CheckoutEmailUpdateV2PayloadQuery> {
        CheckoutEmailUpdateV2PayloadQuery(StringBuilder _queryBuilder) {
            super(_queryBuilder);
        }

        public CheckoutEmailUpdateV2PayloadQuery checkout(CheckoutQueryDefinition queryDef) {
            startField("checkout");
            _queryBuilder.append('{');
            queryDef.define(new CheckoutQuery(_queryBuilder));
            _queryBuilder.append('}');
            return this;
        }

        public CheckoutEmailUpdateV2PayloadQuery checkoutUserErrors(CheckoutUserErrorQueryDefinition queryDef) {
            startField("checkoutUserErrors");
            _queryBuilder.append('{');
            queryDef.define(new CheckoutUserErrorQuery(_queryBuilder));
            _queryBuilder.append('}');
            return this;
        }
    }

    public static class CheckoutEmailUpdateV2Payload extends AbstractResponse<CheckoutEmailUpdateV2Payload> {
        public CheckoutEmailUpdateV2Payload() {
        }

        public CheckoutEmailUpdateV2Payload(JsonObject fields) throws SchemaViolationError {
            for (Map.Entry<String, JsonElement> field : fields.entrySet()) {
                String key = field.getKey();
                JsonElement value = field.getValue();
                switch (getFieldName(key)) {
                    case "checkout": responseData.put(key, value.isJsonNull() ? null : new Checkout(jsonAsObject(value, key))); break;
                    case "checkoutUserErrors": {
                        List<CheckoutUserError> list1 = null;
                        if (!value.isJsonNull()) {
                            list1 = new ArrayList<>();
                            for (JsonElement element1 : jsonAsArray(value, key)) {
                                list1.add(element1.isJsonNull() ? null : new CheckoutUserError(jsonAsObject(element1, key)));
                            }
                        }
                        responseData.put(key, list1);
                        break;
                    }
                    case "__typename": responseData.put(key, jsonAsString(value, key)); break;
                    default: throw new SchemaViolationError(this, key, value);
                }
            }
        }

        public String getGraphQlTypeName() {
            return "CheckoutEmailUpdateV2Payload";
        }

        public Checkout getCheckout() { return (Checkout) get("checkout"); }
        public List<CheckoutUserError> getCheckoutUserErrors() { return (List<CheckoutUserError>) get("checkoutUserErrors"); }

        public boolean unwrapsToObject(String key) {
            switch (getFieldName(key)) {
                case "checkout": case "checkoutUserErrors": return true;
                default: return false;
            }
        }
    }

    public enum CheckoutErrorCode {
        ALREADY_COMPLETED, BAD_DOMAIN, BLANK, CART_DOES_NOT_MEET_DISCOUNT_REQUIREMENTS_NOTICE, CUSTOMER_ALREADY_USED_ONCE_PER_CUSTOMER_DISCOUNT_NOTICE, DISCOUNT_ALREADY_APPLIED, DISCOUNT_DISABLED, DISCOUNT_EXPIRED, DISCOUNT_LIMIT_REACHED, DISCOUNT_NOT_FOUND, EMPTY, EXPIRED_QUEUE_TOKEN,
        GIFT_CARD_ALREADY_APPLIED, GIFT_CARD_CODE_INVALID, GIFT_CARD_CURRENCY_MISMATCH, GIFT_CARD_DEPLETED, GIFT_CARD_DISABLED, GIFT_CARD_EXPIRED, GIFT_CARD_NOT_FOUND, GIFT_CARD_UNUSABLE, GREATER_THAN_OR_EQUAL_TO, INVALID, INVALID_COUNTRY_AND_CURRENCY, INVALID_FOR_COUNTRY,
        INVALID_FOR_COUNTRY_AND_PROVINCE, INVALID_PROVINCE_IN_COUNTRY, INVALID_QUEUE_TOKEN, INVALID_REGION_IN_COUNTRY, INVALID_STATE_IN_COUNTRY, LESS_THAN, LESS_THAN_OR_EQUAL_TO, LINE_ITEM_NOT_FOUND, LOCKED, MISSING_PAYMENT_INPUT, NOT_ENOUGH_IN_STOCK, NOT_SUPPORTED,
        PRESENT, SHIPPING_RATE_EXPIRED, THROTTLED_DURING_CHECKOUT, TOO_LONG, TOTAL_PRICE_MISMATCH, UNABLE_TO_APPLY,
        UNKNOWN_VALUE;

        public static CheckoutErrorCode fromGraphQl(String value) {
            if (value == null) {
                return null;
            }
            for (CheckoutErrorCode code : values()) {
                if (code != UNKNOWN_VALUE && code.name().equals(value)) {
                    return code;
                }
            }
            return UNKNOWN_VALUE;
        }

        public String toString() {
            return this == UNKNOWN_VALUE ? "" : name();
        }
    }

    public interface CheckoutGiftCardRemoveV2PayloadQueryDefinition {
        void define(CheckoutGiftCardRemoveV2PayloadQuery _queryBuilder);
    }

    public static class CheckoutGiftCardRemoveV2PayloadQuery extends Query<CheckoutGiftCardRemoveV2PayloadQuery> {
        CheckoutGiftCardRemoveV2PayloadQuery(StringBuilder _queryBuilder) {
            super(_queryBuilder);
        }

        public CheckoutGiftCardRemoveV2PayloadQuery checkout(CheckoutQueryDefinition queryDef) {
            startField("checkout");
            _queryBuilder.append('{');
            queryDef.define(new CheckoutQuery(_queryBuilder));
            _queryBuilder.append('}');
            return this;
        }

        public CheckoutGiftCardRemoveV2PayloadQuery checkoutUserErrors(CheckoutUserErrorQueryDefinition queryDef) {
            startField("checkoutUserErrors");
            _queryBuilder.append('{');
            queryDef.define(new CheckoutUserErrorQuery(_queryBuilder));
            _queryBuilder.append('}');
            return this;
        }
    }

    public static class CheckoutGiftCardRemoveV2Payload extends AbstractResponse<CheckoutGiftCardRemoveV2Payload> {
        public CheckoutGiftCardRemoveV2Payload() {
        }

        public CheckoutGiftCardRemoveV2Payload(JsonObject fields) throws SchemaViolationError {
            for (Map.Entry<String, JsonElement> field : fields.entrySet()) {
                String key = field.getKey();
                JsonElement value = field.getValue();
                switch (getFieldName(key)) {
                    case "checkout": responseData.put(key, value.isJsonNull() ? null : new Checkout(jsonAsObject(value, key))); break;
                    case "checkoutUserErrors": {
                        List<CheckoutUserError> list1 = null;
                        if (!value.isJsonNull()) {
                            list1 = new ArrayList<>();
                            for (JsonElement element1 : jsonAsArray(value, key)) {
                                list1.add(element1.isJsonNull() ? null : new CheckoutUserError(jsonAsObject(element1, key)));
                            }
                        }
                        responseData.put(key, list1);
                        break;
                    }
                    case "__typename": responseData.put(key, jsonAsString(value, key)); break;
                    default: throw new SchemaViolationError(this, key, value);
                }
            }
        }

        public String getGraphQlTypeName() {
            return "CheckoutGiftCardRemoveV2Payload";
        }

        public Checkout getCheckout() { return (Checkout) get("checkout"); }
        public List<CheckoutUserError> getCheckoutUserErrors() { return (List<CheckoutUserError>) get("checkoutUserErrors"); }

        public boolean unwrapsToObject(String key) {
            switch (getFieldName(key)) {
                case "checkout": case "checkoutUserErrors": return true;
                default: return false;
            }
        }
    }

    public interface CheckoutGiftCardsAppendPayloadQueryDefinition {
        void define(CheckoutGiftCardsAppendPayloadQuery _queryBuilder);
    }

    public static class CheckoutGiftCardsAppendPayloadQuery extends Query<CheckoutGiftCardsAppendPayloadQuery> {
        CheckoutGiftCardsAppendPayloadQuery(StringBuilder _queryBuilder) {
            super(_queryBuilder);
        }

        public CheckoutGiftCardsAppendPayloadQuery checkout(CheckoutQueryDefinition queryDef) {
            startField("checkout");
            _queryBuilder.append('{');
            queryDef.define(new CheckoutQuery(_queryBuilder));
            _queryBuilder.append('}');
            return this;
        }

        public CheckoutGiftCardsAppendPayloadQuery checkoutUserErrors(CheckoutUserErrorQueryDefinition queryDef) {
            startField("checkoutUserErrors");
            _queryBuilder.append('{');
            queryDef.define(new CheckoutUserErrorQuery(_queryBuilder));
            _queryBuilder.append('}');
            return this;
        }
    }

    public static class CheckoutGiftCardsAppendPayload extends AbstractResponse<CheckoutGiftCardsAppendPayload> {
        public CheckoutGiftCardsAppendPayload() {
        }

        public CheckoutGiftCardsAppendPayload(JsonObject fields) throws SchemaViolationError {
            for (Map.Entry<String, JsonElement> field : fields.entrySet()) {
                String key = field.getKey();
                JsonElement value = field.getValue();
                switch (getFieldName(key)) {
                    case "checkout": responseData.put(key, value.isJsonNull() ? null : new Checkout(jsonAsObject(value, key))); break;
                    case "checkoutUserErrors": {
                        List<CheckoutUserError> list1 = null;
                        if (!value.isJsonNull()) {
                            list1 = new ArrayList<>();
                            for (JsonElement element1 : jsonAsArray(value, key)) {
                                list1.add(element1.isJsonNull() ? null : new CheckoutUserError(jsonAsObject(element1, key)));
                            }
                        }
                        responseData.put(key, list1);
                        break;
                    }
                    case "__typename": responseData.put(key, jsonAsString(value, key)); break;
                    default: throw new SchemaViolationError(this, key, value);
                }
            }
        }

        public String getGraphQlTypeName() {
            return "CheckoutGiftCardsAppendPayload";
        }

        public Checkout getCheckout() { return (Checkout) get("checkout"); }
        public List<CheckoutUserError> getCheckoutUserErrors() { return (List<CheckoutUserError>) get("checkoutUserErrors"); }

        public boolean unwrapsToObject(String key) {
            switch (getFieldName(key)) {
                case "checkout": case "checkoutUserErrors": return true;
                default: return false;
            }
        }
    }

    public interface CheckoutLineItemQueryDefinition {
        void define(CheckoutLineItemQuery _queryBuilder);
    }

    public static class CheckoutLineItemQuery extends Query<CheckoutLineItemQuery> {
        CheckoutLineItemQuery(StringBuilder _queryBuilder) {
            super(_queryBuilder);
            startField("id");
        }

        public CheckoutLineItemQuery customAttributes(AttributeQueryDefinition queryDef) {
            startField("customAttributes");
            _queryBuilder.append('{');
            queryDef.define(new AttributeQuery(_queryBuilder));
            _queryBuilder.append('}');
            return this;
        }

        public CheckoutLineItemQuery discountAllocations(DiscountAllocationQueryDefinition queryDef) {
            startField("discountAllocations");
            _queryBuilder.append('{');
            queryDef.define(new DiscountAllocationQuery(_queryBuilder));
            _queryBuilder.append('}');
            return this;
        }
        public CheckoutLineItemQuery quantity() { startField("quantity"); return this; }
        public CheckoutLineItemQuery title() { startField("title"); return this; }

        public CheckoutLineItemQuery variant(ProductVariantQueryDefinition queryDef) {
            startField("variant");
            _queryBuilder.append('{');
            queryDef.define(new ProductVariantQuery(_queryBuilder));
            _queryBuilder.append('}');
            return this;
        }
    }

    public static class CheckoutLineItem extends AbstractResponse<CheckoutLineItem> implements Node {
        public CheckoutLineItem() {
        }

        public CheckoutLineItem(JsonObject fields) throws SchemaViolationError {
            for (Map.Entry<String, JsonElement> field : fields.entrySet()) {
                String key = field.getKey();
                JsonElement value = field.getValue();
                switch (getFieldName(key)) {
                    case "customAttributes": {
                        List<Attribute> list1 = null;
                        if (!value.isJsonNull()) {
                            list1 = new ArrayList<>();
                            for (JsonElement element1 : jsonAsArray(value, key)) {
                                list1.add(element1.isJsonNull() ? null : new Attribute(jsonAsObject(element1, key)));
                            }
                        }
                        responseData.put(key, list1);
                        break;
                    }
                    case "discountAllocations": {
                        List<DiscountAllocation> list1 = null;
                        if (!value.isJsonNull()) {
                            list1 = new ArrayList<>();
                            for (JsonElement element1 : jsonAsArray(value, key)) {
                                list1.add(element1.isJsonNull() ? null : new DiscountAllocation(jsonAsObject(element1, key)));
                            }
                        }
                        responseData.put(key, list1);
                        break;
                    }
                    case "id": responseData.put(key, value.isJsonNull() ? null : new ID(jsonAsString(value, key))); break;
                    case "quantity": responseData.put(key, value.isJsonNull() ? null : jsonAsInteger(value, key)); break;
                    case "title": responseData.put(key, value.isJsonNull() ? null : jsonAsString(value, key)); break;
                    case "variant": responseData.put(key, value.isJsonNull() ? null : new ProductVariant(jsonAsObject(value, key))); break;
                    case "__typename": responseData.put(key, jsonAsString(value, key)); break;
                    default: throw new SchemaViolationError(this, key, value);
                }
            }
        }

        public String getGraphQlTypeName() {
            return "CheckoutLineItem";
        }

        public List<Attribute> getCustomAttributes() { return (List<Attribute>) get("customAttributes"); }
        public List<DiscountAllocation> getDiscountAllocations() { return (List<DiscountAllocation>) get("discountAllocations"); }
        public ID getId() { return (ID) get("id"); }
        public Integer getQuantity() { return (Integer) get("quantity"); }
        public String getTitle() { return (String) get("title"); }
        public ProductVariant getVariant() { return (ProductVariant) get("variant"); }

        public boolean unwrapsToObject(String key) {
            switch (getFieldName(key)) {
                case "customAttributes": case "discountAllocations": case "variant": return true;
                default: return false;
            }
        }
    }

    public interface CheckoutLineItemConnectionQueryDefinition {
        void define(CheckoutLineItemConnectionQuery _queryBuilder);
    }

    public static class CheckoutLineItemConnectionQuery extends Query<CheckoutLineItemConnectionQuery> {
        CheckoutLineItemConnectionQuery(StringBuilder _queryBuilder) {
            super(_queryBuilder);
        }

        public CheckoutLineItemConnectionQuery edges(CheckoutLineItemEdgeQueryDefinition queryDef) {
            startField("edges");
            _queryBuilder.append('{');
            queryDef.define(new CheckoutLineItemEdgeQuery(_queryBuilder));
            _queryBuilder.append('}');
            return this;
        }

        public CheckoutLineItemConnectionQuery pageInfo(PageInfoQueryDefinition queryDef) {
            startField("pageInfo");
            _queryBuilder.append('{');
            queryDef.define(new PageInfoQuery(_queryBuilder));
            _queryBuilder.append('}');
            return this;
        }
    }

    public static class CheckoutLineItemConnection extends AbstractResponse<CheckoutLineItemConnection> {
        public CheckoutLineItemConnection() {
        }

        public CheckoutLineItemConnection(JsonObject fields) throws SchemaViolationError {
            for (Map.Entry<String, JsonElement> field : fields.entrySet()) {
                String key = field.getKey();
                JsonElement value = field.getValue();
                switch (getFieldName(key)) {
                    case "edges": {
                        List<CheckoutLineItemEdge> list1 = null;
                        if (!value.isJsonNull()) {
                            list1 = new ArrayList<>();
                            for (JsonElement element1 : jsonAsArray(value, key)) {
                                list1.add(element1.isJsonNull() ? null : new CheckoutLineItemEdge(jsonAsObject(element1, key)));
                            }
                        }
                        responseData.put(key, list1);
                        break;
                    }
                    case "pageInfo": responseData.put(key, value.isJsonNull() ? null : new PageInfo(jsonAsObject(value, key))); break;
                    case "__typename": responseData.put(key, jsonAsString(value, key)); break;
                    default: throw new SchemaViolationError(this, key, value);
                }
            }
        }

        public String getGraphQlTypeName() {
            return "CheckoutLineItemConnection";
        }

        public List<CheckoutLineItemEdge> getEdges() { return (List<CheckoutLineItemEdge>) get("edges"); }
        public PageInfo getPageInfo() { return (PageInfo) get("pageInfo"); }

        public boolean unwrapsToObject(String key) {
            switch (getFieldName(key)) {
                case "edges": case "pageInfo": return true;
                default: return false;
            }
        }
    }

    public interface CheckoutLineItemEdgeQueryDefinition {
        void define(CheckoutLineItemEdgeQuery _queryBuilder);
    }

    public static class CheckoutLineItemEdgeQuery extends Query<CheckoutLineItemEdgeQuery> {
        CheckoutLineItemEdgeQuery(StringBuilder _queryBuilder) {
            super(_queryBuilder);
        }
        public CheckoutLineItemEdgeQuery cursor() { startField("cursor"); return this; }

        public CheckoutLineItemEdgeQuery node(CheckoutLineItemQueryDefinition queryDef) {
            startField("node");
            _queryBuilder.append('{');
            queryDef.define(new CheckoutLineItemQuery(_queryBuilder));
            _queryBuilder.append('}');
            return this;
        }
    }

    public static class CheckoutLineItemEdge extends AbstractResponse<CheckoutLineItemEdge> {
        public CheckoutLineItemEdge() {
        }

        public CheckoutLineItemEdge(JsonObject fields) throws SchemaViolationError {
            for (Map.Entry<String, JsonElement> field : fields.entrySet()) {
                String key = field.getKey();
                JsonElement value = field.getValue();
                switch (getFieldName(key)) {
                    case "cursor": responseData.put(key, value.isJsonNull() ? null : jsonAsString(value, key)); break;
                    case "node": responseData.put(key, value.isJsonNull() ? null : new CheckoutLineItem(jsonAsObject(value, key))); break;
                    case "__typename": responseData.put(key, jsonAsString(value, key)); break;
                    default: throw new SchemaViolationError(this, key, value);
                }
            }
        }

        public String getGraphQlTypeName() {
            return "CheckoutLineItemEdge";
        }

        public String getCursor() { return (String) get("cursor"); }
        public CheckoutLineItem getNode() { return (CheckoutLineItem) get("node"); }

        public boolean unwrapsToObject(String key) {
            switch (getFieldName(key)) {
                case "node": return true;
                default: return false;
            }
        }
    }

    public static class CheckoutLineItemInput implements Serializable {
        private Integer quantity;
        private ID variantId;

        private Input<List<AttributeInput>> customAttributes = Input.undefined();

        public CheckoutLineItemInput(Integer quantity, ID variantId) {
            this.quantity = quantity;
            this.variantId = variantId;
        }

        public Integer getQuantity() {
            return quantity;
        }

        public ID getVariantId() {
            return variantId;
        }

        public List<AttributeInput> getCustomAttributes() {
            return customAttributes.getValue();
        }

        public CheckoutLineItemInput setCustomAttributes(List<AttributeInput> customAttributes) {
            this.customAttributes = Input.optional(customAttributes);
            return this;
        }

        public void appendTo(StringBuilder _queryBuilder) {
            String separator = "";
            _queryBuilder.append('{');

            _queryBuilder.append(separator);
            separator = ",";
            _queryBuilder.append("quantity:");
            _queryBuilder.append(quantity);

            _queryBuilder.append(separator);
            separator = ",";
            _queryBuilder.append("variantId:");
            Query.appendQuotedString(_queryBuilder, variantId.toString());

            if (this.customAttributes.isDefined()) {
                _queryBuilder.append(separator);
                separator = ",";
                _queryBuilder.append("customAttributes:");
                if (customAttributes.getValue() != null) {
                    _queryBuilder.append('[');
                    {
                        String listSeperator4 = "";
                        for (AttributeInput item4 : customAttributes.getValue()) {
                            _queryBuilder.append(listSeperator4);
                            listSeperator4 = ",";
                            item4.appendTo(_queryBuilder);
                        }
                    }
                    _queryBuilder.append(']');
                } else {
                    _queryBuilder.append("null");
                }
            }

            _queryBuilder.append('}');
        }
    }

    public interface CheckoutLineItemsReplacePayloadQueryDefinition {
        void define(CheckoutLineItemsReplacePayloadQuery _queryBuilder);
    }

    public static class CheckoutLineItemsReplacePayloadQuery extends Query<CheckoutLineItemsReplacePayloadQuery> {
        CheckoutLineItemsReplacePayloadQuery(StringBuilder _queryBuilder) {
            super(_queryBuilder);
        }

        public CheckoutLineItemsReplacePayloadQuery checkout(CheckoutQueryDefinition queryDef) {
            startField("checkout");
            _queryBuilder.append('{');
            queryDef.define(new CheckoutQuery(_queryBuilder));
            _queryBuilder.append('}');
            return this;
        }

        public CheckoutLineItemsReplacePayloadQuery userErrors(CheckoutUserErrorQueryDefinition queryDef) {
            startField("userErrors");
            _queryBuilder.append('{');
            queryDef.define(new CheckoutUserErrorQuery(_queryBuilder));
            _queryBuilder.append('}');
            return this;
        }
    }

    public static class CheckoutLineItemsReplacePayload extends AbstractResponse<CheckoutLineItemsReplacePayload> {
        public CheckoutLineItemsReplacePayload() {
        }

        public CheckoutLineItemsReplacePayload(JsonObject fields) throws SchemaViolationError {
            for (Map.Entry<String, JsonElement> field : fields.entrySet()) {
                String key = field.getKey();
                JsonElement value = field.getValue();
                switch (getFieldName(key)) {
                    case "checkout": responseData.put(key, value.isJsonNull() ? null : new Checkout(jsonAsObject(value, key))); break;
                    case "userErrors": {
                        List<CheckoutUserError> list1 = null;
                        if (!value.isJsonNull()) {
                            list1 = new ArrayList<>();
                            for (JsonElement element1 : jsonAsArray(value, key)) {
                                list1.add(element1.isJsonNull() ? null : new CheckoutUserError(jsonAsObject(element1, key)));
                            }
                        }
                        responseData.put(key, list1);
                        break;
                    }
                    case "__typename": responseData.put(key, jsonAsString(value, key)); break;
                    default: throw new SchemaViolationError(this, key, value);
                }
            }
        }

        public String getGraphQlTypeName() {
            return "CheckoutLineItemsReplacePayload";
        }

        public Checkout getCheckout() { return (Checkout) get("checkout"); }
        public List<CheckoutUserError> getUserErrors() { return (List<CheckoutUserError>) get("userErrors"); }

        public boolean unwrapsToObject(String key) {
            switch (getFieldName(key)) {
                case "checkout": case "userErrors": return true;
                default: return false;
            }
        }
    }

    public interface CheckoutShippingAddressUpdateV2PayloadQueryDefinition {
        void define(CheckoutShippingAddressUpdateV2PayloadQuery _queryBuilder);
    }

    public static class CheckoutShippingAddressUpdateV2PayloadQuery extends Query<CheckoutShippingAddressUpdateV2PayloadQuery> {
        CheckoutShippingAddressUpdateV2PayloadQuery(StringBuilder _queryBuilder) {
            super(_queryBuilder);
        }

        public CheckoutShippingAddressUpdateV2PayloadQuery checkout(CheckoutQueryDefinition queryDef) {
            startField("checkout");
            _queryBuilder.append('{');
            queryDef.define(new CheckoutQuery(_queryBuilder));
            _queryBuilder.append('}');
            return this;
        }

        public CheckoutShippingAddressUpdateV2PayloadQuery checkoutUserErrors(CheckoutUserErrorQueryDefinition queryDef) {
            startField("checkoutUserErrors");
            _queryBuilder.append('{');
            queryDef.define(new CheckoutUserErrorQuery(_queryBuilder));
            _queryBuilder.append('}');
            return this;
        }
    }

    public static class CheckoutShippingAddressUpdateV2Payload extends AbstractResponse<CheckoutShippingAddressUpdateV2Payload> {
        public CheckoutShippingAddressUpdateV2Payload() {
        }

        public CheckoutShippingAddressUpdateV2Payload(JsonObject fields) throws SchemaViolationError {
            for (Map.Entry<String, JsonElement> field : fields.entrySet()) {
                String key = field.getKey();
                JsonElement value = field.getValue();
                switch (getFieldName(key)) {
                    case "checkout": responseData.put(key, value.isJsonNull() ? null : new Checkout(jsonAsObject(value, key))); break;
                    case "checkoutUserErrors": {
                        List<CheckoutUserError> list1 = null;
                        if (!value.isJsonNull()) {
                            list1 = new ArrayList<>();
                            for (JsonElement element1 : jsonAsArray(value, key)) {
                                list1.add(element1.isJsonNull() ? null : new CheckoutUserError(jsonAsObject(element1, key)));
                            }
                        }
                        responseData.put(key, list1);
                        break;
                    }
                    case "__typename": responseData.put(key, jsonAsString(value, key)); break;
                    default: throw new SchemaViolationError(this, key, value);
                }
            }
        }

        public String getGraphQlTypeName() {
            return "CheckoutShippingAddressUpdateV2Payload";
        }

        public Checkout getCheckout() { return (Checkout) get("checkout"); }
        public List<CheckoutUserError> getCheckoutUserErrors() { return (List<CheckoutUserError>) get("checkoutUserErrors"); }

        public boolean unwrapsToObject(String key) {
            switch (getFieldName(key)) {
                case "checkout": case "checkoutUserErrors": return true;
                default: return false;
            }
        }
    }

    public interface CheckoutShippingLineUpdatePayloadQueryDefinition {
        void define(CheckoutShippingLineUpdatePayloadQuery _queryBuilder);
    }

    public static class CheckoutShippingLineUpdatePayloadQuery extends Query<CheckoutShippingLineUpdatePayloadQuery> {
        CheckoutShippingLineUpdatePayloadQuery(StringBuilder _queryBuilder) {
            super(_queryBuilder);
        }

        public CheckoutShippingLineUpdatePayloadQuery checkout(CheckoutQueryDefinition queryDef) {
            startField("checkout");
            _queryBuilder.append('{');
            queryDef.define(new CheckoutQuery(_queryBuilder));
            _queryBuilder.append('}');
            return this;
        }

        public CheckoutShippingLineUpdatePayloadQuery checkoutUserErrors(CheckoutUserErrorQueryDefinition queryDef) {
            startField("checkoutUserErrors");
            _queryBuilder.append('{');
            queryDef.define(new CheckoutUserErrorQuery(_queryBuilder));
            _queryBuilder.append('}');
            return this;
        }
    }

    public static class CheckoutShippingLineUpdatePayload extends AbstractResponse<CheckoutShippingLineUpdatePayload> {
        public CheckoutShippingLineUpdatePayload() {
        }

        public CheckoutShippingLineUpdatePayload(JsonObject fields) throws SchemaViolationError {
            for (Map.Entry<String, JsonElement> field : fields.entrySet()) {
                String key = field.getKey();
                JsonElement value = field.getValue();
                switch (getFieldName(key)) {
                    case "checkout": responseData.put(key, value.isJsonNull() ? null : new Checkout(jsonAsObject(value, key))); break;
                    case "checkoutUserErrors": {
                        List<CheckoutUserError> list1 = null;
                        if (!value.isJsonNull()) {
                            list1 = new ArrayList<>();
                            for (JsonElement element1 : jsonAsArray(value, key)) {
                                list1.add(element1.isJsonNull() ? null : new CheckoutUserError(jsonAsObject(element1, key)));
                            }
                        }
                        responseData.put(key, list1);
                        break;
                    }
                    case "__typename": responseData.put(key, jsonAsString(value, key)); break;
                    default: throw new SchemaViolationError(this, key, value);
                }
            }
        }

        public String getGraphQlTypeName() {
            return "CheckoutShippingLineUpdatePayload";
        }

        public Checkout getCheckout() { return (Checkout) get("checkout"); }
        public List<CheckoutUserError> getCheckoutUserErrors() { return (List<CheckoutUserError>) get("checkoutUserErrors"); }

        public boolean unwrapsToObject(String key) {
            switch (getFieldName(key)) {
                case "checkout": case "checkoutUserErrors": return true;
                default: return false;
            }
        }
    }

    public interface CheckoutUserErrorQueryDefinition {
        void define(CheckoutUserErrorQuery _queryBuilder);
    }

    public static class CheckoutUserErrorQuery extends Query<CheckoutUserErrorQuery> {
        CheckoutUserErrorQuery(StringBuilder _queryBuilder) {
            super(_queryBuilder);
        }
        public CheckoutUserErrorQuery code() { startField("code"); return this; }
        public CheckoutUserErrorQuery field() { startField("field"); return this; }
        public CheckoutUserErrorQuery message() { startField("message"); return this; }
    }

    public static class CheckoutUserError extends AbstractResponse<CheckoutUserError> {
        public CheckoutUserError() {
        }

        public CheckoutUserError(JsonObject fields) throws SchemaViolationError {
            for (Map.Entry<String, JsonElement> field : fields.entrySet()) {
                String key = field.getKey();
                JsonElement value = field.getValue();
                switch (getFieldName(key)) {
                    case "code": responseData.put(key, value.isJsonNull() ? null : CheckoutErrorCode.fromGraphQl(jsonAsString(value, key))); break;
                    case "field": {
                        List<String> list1 = null;
                        if (!value.isJsonNull()) {
                            list1 = new ArrayList<>();
                            for (JsonElement element1 : jsonAsArray(value, key)) {
                                list1.add(element1.isJsonNull() ? null : jsonAsString(element1, key));
                            }
                        }
                        responseData.put(key, list1);
                        break;
                    }
                    case "message": responseData.put(key, value.isJsonNull() ? null : jsonAsString(value, key)); break;
                    case "__typename": responseData.put(key, jsonAsString(value, key)); break;
                    default: throw new SchemaViolationError(this, key, value);
                }
            }
        }

        public String getGraphQlTypeName() {
            return "CheckoutUserError";
        }

        public CheckoutErrorCode getCode() { return (CheckoutErrorCode) get("code"); }
        public List<String> getField() { return (List<String>) get("field"); }
        public String getMessage() { return (String) get("message"); }

        public boolean unwrapsToObject(String key) {
            switch (getFieldName(key)) {
                default: return false;
            }
        }
    }

    public interface CollectionQueryDefinition {
        void define(CollectionQuery _queryBuilder);
    }

    public static class CollectionQuery extends Query<CollectionQuery> {
        CollectionQuery(StringBuilder _queryBuilder) {
            super(_queryBuilder);
            startField("id");
        }
        public CollectionQuery description() { startField("description"); return this; }
        public CollectionQuery descriptionHtml() { startField("descriptionHtml"); return this; }
        public CollectionQuery handle() { startField("handle"); return this; }

        public CollectionQuery image(ImageQueryDefinition queryDef) {
            startField("image");
            _queryBuilder.append('{');
            queryDef.define(new ImageQuery(_queryBuilder));
            _queryBuilder.append('}');
            return this;
        }

        public class ProductsArguments extends Arguments {
            ProductsArguments(StringBuilder _queryBuilder) {
                super(_queryBuilder, true);
            }

            public ProductsArguments first(Integer value) {
                if (value != null) {
                    startArgument("first");
                    _queryBuilder.append(value);
                }
                return this;
            }

            public ProductsArguments after(String value) {
                if (value != null) {
                    startArgument("after");
                    Query.appendQuotedString(_queryBuilder, value.toString());
                }
                return this;
            }

            public ProductsArguments reverse(Boolean value) {
                if (value != null) {
                    startArgument("reverse");
                    _queryBuilder.append(value);
                }
                return this;
            }

            public ProductsArguments sortKey(ProductCollectionSortKeys value) {
                if (value != null) {
                    startArgument("sortKey");
                    _queryBuilder.append(value.toString());
                }
                return this;
            }
        }

        public interface ProductsArgumentsDefinition {
            void define(ProductsArguments args);
        }

        public CollectionQuery products(ProductConnectionQueryDefinition queryDef) {
            return products(args -> {}, queryDef);
        }

        public CollectionQuery products(ProductsArgumentsDefinition argsDef, ProductConnectionQueryDefinition queryDef) {
            startField("products");
            ProductsArguments args = new ProductsArguments(_queryBuilder);
            argsDef.define(args);
            ProductsArguments.end(args);
            _queryBuilder.append('{');
            queryDef.define(new ProductConnectionQuery(_queryBuilder));
            _queryBuilder.append('}');
            return this;
        }
        public CollectionQuery title() { startField("title"); return this; }
    }

    public static class Collection extends AbstractResponse<Collection> implements Node {
        public Collection() {
        }

        public Collection(JsonObject fields) throws SchemaViolationError {
            for (Map.Entry<String, JsonElement> field : fields.entrySet()) {
                String key = field.getKey();
                JsonElement value = field.getValue();
                switch (getFieldName(key)) {
                    case "description": case "descriptionHtml": case "handle": case "title": responseData.put(key, value.isJsonNull() ? null : jsonAsString(value, key)); break;
                    case "id": responseData.put(key, value.isJsonNull() ? null : new ID(jsonAsString(value, key))); break;
                    case "image": responseData.put(key, value.isJsonNull() ? null : new Image(jsonAsObject(value, key))); break;
                    case "products": responseData.put(key, value.isJsonNull() ? null : new ProductConnection(jsonAsObject(value, key))); break;
                    case "__typename": responseData.put(key, jsonAsString(value, key)); break;
                    default: throw new SchemaViolationError(this, key, value);
                }
            }
        }

        public String getGraphQlTypeName() {
            return "Collection";
        }

        public String getDescription() { return (String) get("description"); }
        public String getDescriptionHtml() { return (String) get("descriptionHtml"); }
        public String getHandle() { return (String) get("handle"); }
        public ID getId() { return (ID) get("id"); }
        public Image getImage() { return (Image) get("image"); }
        public ProductConnection getProducts() { return (ProductConnection) get("products"); }
        public String getTitle() { return (String) get("title"); }

        public boolean unwrapsToObject(String key) {
            switch (getFieldName(key)) {
                case "image": case "products": return true;
                default: return false;
            }
        }
    }

    public interface CollectionConnectionQueryDefinition {
        void define(CollectionConnectionQuery _queryBuilder);
    }

    public static class CollectionConnectionQuery extends Query<CollectionConnectionQuery> {
        CollectionConnectionQuery(StringBuilder _queryBuilder) {
            super(_queryBuilder);
        }

        public CollectionConnectionQuery edges(CollectionEdgeQueryDefinition queryDef) {
            startField("edges");
            _queryBuilder.append('{');
            queryDef.define(new CollectionEdgeQuery(_queryBuilder));
            _queryBuilder.append('}');
            return this;
        }

        public CollectionConnectionQuery pageInfo(PageInfoQueryDefinition queryDef) {
            startField("pageInfo");
            _queryBuilder.append('{');
            queryDef.define(new PageInfoQuery(_queryBuilder));
            _queryBuilder.append('}');
            return this;
        }
    }

    public static class CollectionConnection extends AbstractResponse<CollectionConnection> {
        public CollectionConnection() {
        }

        public CollectionConnection(JsonObject fields) throws SchemaViolationError {
            for (Map.Entry<String, JsonElement> field : fields.entrySet()) {
                String key = field.getKey();
                JsonElement value = field.getValue();
                switch (getFieldName(key)) {
                    case "edges": {
                        List<CollectionEdge> list1 = null;
                        if (!value.isJsonNull()) {
                            list1 = new ArrayList<>();
                            for (JsonElement element1 : jsonAsArray(value, key)) {
                                list1.add(element1.isJsonNull() ? null : new CollectionEdge(jsonAsObject(element1, key)));
                            }
                        }
                        responseData.put(key, list1);
                        break;
                    }
                    case "pageInfo": responseData.put(key, value.isJsonNull() ? null : new PageInfo(jsonAsObject(value, key))); break;
                    case "__typename": responseData.put(key, jsonAsString(value, key)); break;
                    default: throw new SchemaViolationError(this, key, value);
                }
            }
        }

        public String getGraphQlTypeName() {
            return "CollectionConnection";
        }

        public List<CollectionEdge> getEdges() { return (List<CollectionEdge>) get("edges"); }
        public PageInfo getPageInfo() { return (PageInfo) get("pageInfo"); }

        public boolean unwrapsToObject(String key) {
            switch (getFieldName(key)) {
                case "edges": case "pageInfo": return true;
                default: return false;
            }
        }
    }

    public interface CollectionEdgeQueryDefinition {
        void define(CollectionEdgeQuery _queryBuilder);
    }

    public static class CollectionEdgeQuery extends Query<CollectionEdgeQuery> {
        CollectionEdgeQuery(StringBuilder _queryBuilder) {
            super(_queryBuilder);
        }
        public CollectionEdgeQuery cursor() { startField("cursor"); return this; }

        public CollectionEdgeQuery node(CollectionQueryDefinition queryDef) {
            startField("node");
            _queryBuilder.append('{');
            queryDef.define(new CollectionQuery(_queryBuilder));
            _queryBuilder.append('}');
            return this;
        }
    }

    public static class CollectionEdge extends AbstractResponse<CollectionEdge> {
        public CollectionEdge() {
        }

        public CollectionEdge(JsonObject fields) throws SchemaViolationError {
            for (Map.Entry<String, JsonElement> field : fields.entrySet()) {
                String key = field.getKey();
                JsonElement value = field.getValue();
                switch (getFieldName(key)) {
                    case "cursor": responseData.put(key, value.isJsonNull() ? null : jsonAsString(value, key)); break;
                    case "node": responseData.put(key, value.isJsonNull() ? null : new Collection(jsonAsObject(value, key))); break;
                    case "__typename": responseData.put(key, jsonAsString(value, key)); break;
                    default: throw new SchemaViolationError(this, key, value);
                }
            }
        }

        public String getGraphQlTypeName() {
            return "CollectionEdge";
        }

        public String getCursor() { return (String) get("cursor"); }
        public Collection getNode() { return (Collection) get("node"); }

        public boolean unwrapsToObject(String key) {
            switch (getFieldName(key)) {
                case "node": return true;
                default: return false;
            }
        }
    }

    public enum CollectionSortKeys {
        ID, RELEVANCE, TITLE, UPDATED_AT,
        UNKNOWN_VALUE;

        public static CollectionSortKeys fromGraphQl(String value) {
            if (value == null) {
                return null;
            }
            for (CollectionSortKeys code : values()) {
                if (code != UNKNOWN_VALUE && code.name().equals(value)) {
                    return code;
                }
            }
            return UNKNOWN_VALUE;
        }

        public String toString() {
            return this == UNKNOWN_VALUE ? "" : name();
        }
    }

    public enum CountryCode {
        AD, AE, AF, AG, AI, AL, AM, AO, AQ, AR, AS, AT,
        AU, AW, AX, AZ, BA, BB, BD, BE, BF, BG, BH, BI,
        BJ, BL, BM, BN, BO, BQ, BR, BS, BT, BV, BW, BY,
        BZ, CA, CC, CD, CF, CG, CH, CI, CK, CL, CM, CN,
        CO, CR, CU, CV, CW, CX, CY, CZ, DE, DJ, DK, DM,
        DO, DZ, EC, EE, EG, EH, ER, ES, ET, FI, FJ, FK,
        FM, FO, FR, GA, GB, GD, GE, GF, GG, GH, GI, GL,
        GM, GN, GP, GQ, GR, GS, GT, GU, GW, GY, HK, HM,
        HN, HR, HT, HU, ID, IE, IL, IM, IN, IO, IQ, IR,
        IS, IT, JE, JM, JO, JP, KE, KG, KH, KI, KM, KN,
        KP, KR, KW, KY, KZ, LA, LB, LC, LI, LK, LR, LS,
        LT, LU, LV, LY, MA, MC, MD, ME, MF, MG, MH, MK,
        ML, MM, MN, MO, MP, MQ, MR, MS, MT, MU, MV, MW,
        MX, MY, MZ, NA, NC, NE, NF, NG, NI, NL, NO, NP,
        NR, NU, NZ, OM, PA, PE, PF, PG, PH, PK, PL, PM,
        PN, PR, PS, PT, PW, PY, QA, RE, RO, RS, RU, RW,
        SA, SB, SC, SD, SE, SG, SH, SI, SJ, SK, SL, SM,
        SN, SO, SR, SS, ST, SV, SX, SY, SZ, TC, TD, TF,
        TG, TH, TJ, TK, TL, TM, TN, TO, TR, TT, TV, TW,
        TZ, UA, UG, UM, US, UY, UZ, VA, VC, VE, VG, VI,
        VN, VU, WF, WS, YE, YT, ZA, ZM, ZW,
        UNKNOWN_VALUE;

        public static CountryCode fromGraphQl(String value) {
            if (value == null) {
                return null;
            }
            for (CountryCode code : values()) {
                if (code != UNKNOWN_VALUE && code.name().equals(value)) {
                    return code;
                }
            }
            return UNKNOWN_VALUE;
        }

        public String toString() {
            return this == UNKNOWN_VALUE ? "" : name();
        }
    }

    public interface CreditCardQueryDefinition {
        void define(CreditCardQuery _queryBuilder);
    }

    public static class CreditCardQuery extends Query<CreditCardQuery> {
        CreditCardQuery(StringBuilder _queryBuilder) {
            super(_queryBuilder);
        }
        public CreditCardQuery brand() { startField("brand"); return this; }
        public CreditCardQuery expiryMonth() { startField("expiryMonth"); return this; }
        public CreditCardQuery expiryYear() { startField("expiryYear"); return this; }
        public CreditCardQuery firstDigits() { startField("firstDigits"); return this; }
        public CreditCardQuery firstName() { startField("firstName"); return this; }
        public CreditCardQuery lastDigits() { startField("lastDigits"); return this; }
        public CreditCardQuery lastName() { startField("lastName"); return this; }
        public CreditCardQuery maskedNumber() { startField("maskedNumber"); return this; }
    }

    public static class CreditCard extends AbstractResponse<CreditCard> {
        public CreditCard() {
        }

        public CreditCard(JsonObject fields) throws SchemaViolationError {
            for (Map.Entry<String, JsonElement> field : fields.entrySet()) {
                String key = field.getKey();
                JsonElement value = field.getValue();
                switch (getFieldName(key)) {
                    case "brand": case "firstDigits": case "firstName": case "lastDigits": case "lastName": case "maskedNumber": responseData.put(key, value.isJsonNull() ? null : jsonAsString(value, key)); break;
                    case "expiryMonth": case "expiryYear": responseData.put(key, value.isJsonNull() ? null : jsonAsInteger(value, key)); break;
                    case "__typename": responseData.put(key, jsonAsString(value, key)); break;
                    default: throw new SchemaViolationError(this, key, value);
                }
            }
        }

        public String getGraphQlTypeName() {
            return "CreditCard";
        }

        public String getBrand() { return (String) get("brand"); }
        public Integer getExpiryMonth() { return (Integer) get("expiryMonth"); }
        public Integer getExpiryYear() { return (Integer) get("expiryYear"); }
        public String getFirstDigits() { return (String) get("firstDigits"); }
        public String getFirstName() { return (String) get("firstName"); }
        public String getLastDigits() { return (String) get("lastDigits"); }
        public String getLastName() { return (String) get("lastName"); }
        public String getMaskedNumber() { return (String) get("maskedNumber"); }

        public boolean unwrapsToObject(String key) {
            switch (getFieldName(key)) {
                default: return false;
            }
        }
    }

    public static class CreditCardPaymentInputV2 implements Serializable {
        private MoneyInput paymentAmount;
        private String idempotencyKey;
        private MailingAddressInput billingAddress;
        private String vaultId;

        private Input<Boolean> test = Input.undefined();

        public CreditCardPaymentInputV2(MoneyInput paymentAmount, String idempotencyKey, MailingAddressInput billingAddress, String vaultId) {
            this.paymentAmount = paymentAmount;
            this.idempotencyKey = idempotencyKey;
            this.billingAddress = billingAddress;
            this.vaultId = vaultId;
        }

        public MoneyInput getPaymentAmount() {
            return paymentAmount;
        }

        public String getIdempotencyKey() {
            return idempotencyKey;
        }

        public MailingAddressInput getBillingAddress() {
            return billingAddress;
        }

        public String getVaultId() {
            return vaultId;
        }

        public Boolean getTest() {
            return test.getValue();
        }

        public CreditCardPaymentInputV2 setTest(Boolean test) {
            this.test = Input.optional(test);
            return this;
        }

        public void appendTo(StringBuilder _queryBuilder) {
            String separator = "";
            _queryBuilder.append('{');

            _queryBuilder.append(separator);
            separator = ",";
            _queryBuilder.append("paymentAmount:");
            paymentAmount.appendTo(_queryBuilder);

            _queryBuilder.append(separator);
            separator = ",";
            _queryBuilder.append("idempotencyKey:");
            Query.appendQuotedString(_queryBuilder, idempotencyKey.toString());

            _queryBuilder.append(separator);
            separator = ",";
            _queryBuilder.append("billingAddress:");
            billingAddress.appendTo(_queryBuilder);

            _queryBuilder.append(separator);
            separator = ",";
            _queryBuilder.append("vaultId:");
            Query.appendQuotedString(_queryBuilder, vaultId.toString());

            if (this.test.isDefined()) {
                _queryBuilder.append(separator);
                separator = ",";
                _queryBuilder.append("test:");
                if (test.getValue() != null) {
                    _queryBuilder.append(test.getValue());
                } else {
                    _queryBuilder.append("null");
                }
            }

            _queryBuilder.append('}');
        }
    }

    public enum CurrencyCode {
        AED, AFN, ALL, AMD, ANG, AOA, ARS, AUD, AWG, AZN, BAM, BBD,
        BDT, BGN, BHD, BIF, BMD, BND, BOB, BRL, BSD, BTN, BWP, BYN,
        BYR, BZD, CAD, CDF, CHF, CLP, CNY, COP, CRC, CUC, CUP, CVE,
        CZK, DJF, DKK, DOP, DZD, EGP, ERN, ETB, EUR, FJD, FKP, GBP,
        GEL, GHS, GIP, GMD, GNF, GTQ, GYD, HKD, HNL, HTG, HUF, IDR,
        ILS, INR, IQD, IRR, ISK, JMD, JOD, JPY, KES, KGS, KHR, KMF,
        KPW, KRW, KWD, KYD, KZT, LAK, LBP, LKR, LRD, LSL, LYD, MAD,
        MDL, MGA, MKD, MMK, MNT, MOP, MRO, MRU, MUR, MVR, MWK, MXN,
        MYR, MZN, NAD, NGN, NIO, NOK, NPR, NZD, OMR, PAB, PEN, PGK,
        PHP, PKR, PLN, PYG, QAR, RON, RSD, RUB, RWF, SAR, SBD, SCR,
        SDG, SEK, SGD, SHP, SLE, SLL, SOS, SRD, SSP, STD, STN, SVC,
        SYP, SZL, THB, TJS, TMT, TND, TOP, TRY, TTD, TWD, TZS, UAH,
        UGX, USD, UYU, UZS, VEF, VES, VND, VUV, WST, XAF, XCD, XCG,
        XOF, XPF, YER, ZAR, ZMW, ZWG,
        UNKNOWN_VALUE;

        public static CurrencyCode fromGraphQl(String value) {
            if (value == null) {
                return null;
            }
            for (CurrencyCode code : values()) {
                if (code != UNKNOWN_VALUE && code.name().equals(value)) {
                    return code;
                }
            }
            return UNKNOWN_VALUE;
        }

        public String toString() {
            return this == UNKNOWN_VALUE ? "" : name();
        }
    }

    public interface CustomerQueryDefinition {
        void define(CustomerQuery _queryBuilder);
    }

    public static class CustomerQuery extends Query<CustomerQuery> {
        CustomerQuery(StringBuilder _queryBuilder) {
            super(_queryBuilder);
        }

        public class AddressesArguments extends Arguments {
            AddressesArguments(StringBuilder _queryBuilder) {
                super(_queryBuilder, true);
            }

            public AddressesArguments first(Integer value) {
                if (value != null) {
                    startArgument("first");
                    _queryBuilder.append(value);
                }
                return this;
            }
        }

        public interface AddressesArgumentsDefinition {
            void define(AddressesArguments args);
        }

        public CustomerQuery addresses(MailingAddressConnectionQueryDefinition queryDef) {
            return addresses(args -> {}, queryDef);
        }

        public CustomerQuery addresses(AddressesArgumentsDefinition argsDef, MailingAddressConnectionQueryDefinition queryDef) {
            startField("addresses");
            AddressesArguments args = new AddressesArguments(_queryBuilder);
            argsDef.define(args);
            AddressesArguments.end(args);
            _queryBuilder.append('{');
            queryDef.define(new MailingAddressConnectionQuery(_queryBuilder));
            _queryBuilder.append('}');
            return this;
        }
        public CustomerQuery displayName() { startField("displayName"); return this; }
        public CustomerQuery email() { startField("email"); return this; }
        public CustomerQuery firstName() { startField("firstName"); return this; }
        public CustomerQuery id() { startField("id"); return this; }
        public CustomerQuery lastName() { startField("lastName"); return this; }

        public class OrdersArguments extends Arguments {
            OrdersArguments(StringBuilder _queryBuilder) {
                super(_queryBuilder, true);
            }

            public OrdersArguments first(Integer value) {
                if (value != null) {
                    startArgument("first");
                    _queryBuilder.append(value);
                }
                return this;
            }

            public OrdersArguments after(String value) {
                if (value != null) {
                    startArgument("after");
                    Query.appendQuotedString(_queryBuilder, value.toString());
                }
                return this;
            }

            public OrdersArguments reverse(Boolean value) {
                if (value != null) {
                    startArgument("reverse");
                    _queryBuilder.append(value);
                }
                return this;
            }
        }

        public interface OrdersArgumentsDefinition {
            void define(OrdersArguments args);
        }

        public CustomerQuery orders(OrderConnectionQueryDefinition queryDef) {
            return orders(args -> {}, queryDef);
        }

        public CustomerQuery orders(OrdersArgumentsDefinition argsDef, OrderConnectionQueryDefinition queryDef) {
            startField("orders");
            OrdersArguments args = new OrdersArguments(_queryBuilder);
            argsDef.define(args);
            OrdersArguments.end(args);
            _queryBuilder.append('{');
            queryDef.define(new OrderConnectionQuery(_queryBuilder));
            _queryBuilder.append('}');
            return this;
        }
        public CustomerQuery phone() { startField("phone"); return this; }
    }

    public static class Customer extends AbstractResponse<Customer> {
        public Customer() {
        }

        public Customer(JsonObject fields) throws SchemaViolationError {
            for (Map.Entry<String, JsonElement> field : fields.entrySet()) {
                String key = field.getKey();
                JsonElement value = field.getValue();
                switch (getFieldName(key)) {
                    case "addresses": responseData.put(key, value.isJsonNull() ? null : new MailingAddressConnection(jsonAsObject(value, key))); break;
                    case "displayName": case "email": case "firstName": case "lastName": case "phone": responseData.put(key, value.isJsonNull() ? null : jsonAsString(value, key)); break;
                    case "id": responseData.put(key, value.isJsonNull() ? null : new ID(jsonAsString(value, key))); break;
                    case "orders": responseData.put(key, value.isJsonNull() ? null : new OrderConnection(jsonAsObject(value, key))); break;
                    case "__typename": responseData.put(key, jsonAsString(value, key)); break;
                    default: throw new SchemaViolationError(this, key, value);
                }
            }
        }

        public String getGraphQlTypeName() {
            return "Customer";
        }

        public MailingAddressConnection getAddresses() { return (MailingAddressConnection) get("addresses"); }
        public String getDisplayName() { return (String) get("displayName"); }
        public String getEmail() { return (String) get("email"); }
        public String getFirstName() { return (String) get("firstName"); }
        public ID getId() { return (ID) get("id"); }
        public String getLastName() { return (String) get("lastName"); }
        public OrderConnection getOrders() { return (OrderConnection) get("orders"); }
        public String getPhone() { return (String) get("phone"); }

        public boolean unwrapsToObject(String key) {
            switch (getFieldName(key)) {
                case "addresses": case "orders": return true;
                default: return false;
            }
        }
    }

    public interface CustomerAccessTokenQueryDefinition {
        void define(CustomerAccessTokenQuery _queryBuilder);
    }

    public static class CustomerAccessTokenQuery extends Query<CustomerAccessTokenQuery> {
        CustomerAccessTokenQuery(StringBuilder _queryBuilder) {
            super(_queryBuilder);
        }
        public CustomerAccessTokenQuery accessToken() { startField("accessToken"); return this; }
        public CustomerAccessTokenQuery expiresAt() { startField("expiresAt"); return this; }
    }

    public static class CustomerAccessToken extends AbstractResponse<CustomerAccessToken> {
        public CustomerAccessToken() {
        }

        public CustomerAccessToken(JsonObject fields) throws SchemaViolationError {
            for (Map.Entry<String, JsonElement> field : fields.entrySet()) {
                String key = field.getKey();
                JsonElement value = field.getValue();
                switch (getFieldName(key)) {
                    case "accessToken": case "expiresAt": responseData.put(key, value.isJsonNull() ? null : jsonAsString(value, key)); break;
                    case "__typename": responseData.put(key, jsonAsString(value, key)); break;
                    default: throw new SchemaViolationError(this, key, value);
                }
            }
        }

        public String getGraphQlTypeName() {
            return "CustomerAccessToken";
        }

        public String getAccessToken() { return (String) get("accessToken"); }
        public String getExpiresAt() { return (String) get("expiresAt"); }

        public boolean unwrapsToObject(String key) {
            switch (getFieldName(key)) {
                default: return false;
            }
        }
    }

    public static class CustomerAccessTokenCreateInput implements Serializable {
        private String email;
        private String password;

        public CustomerAccessTokenCreateInput(String email, String password) {
            this.email = email;
            this.password = password;
        }

        public String getEmail() {
            return email;
        }

        public String getPassword() {
            return password;
        }

        public void appendTo(StringBuilder _queryBuilder) {
            String separator = "";
            _queryBuilder.append('{');

            _queryBuilder.append(separator);
            separator = ",";
            _queryBuilder.append("email:");
            Query.appendQuotedString(_queryBuilder, email.toString());

            _queryBuilder.append(separator);
            separator = ",";
            _queryBuilder.append("password:");
            Query.appendQuotedString(_queryBuilder, password.toString());

            _queryBuilder.append('}');
        }
    }

    public interface CustomerAccessTokenCreatePayloadQueryDefinition {
        void define(CustomerAccessTokenCreatePayloadQuery _queryBuilder);
    }

    public static class CustomerAccessTokenCreatePayloadQuery extends Query<CustomerAccessTokenCreatePayloadQuery> {
        CustomerAccessTokenCreatePayloadQuery(StringBuilder _queryBuilder) {
            super(_queryBuilder);
        }

        public CustomerAccessTokenCreatePayloadQuery customerAccessToken(CustomerAccessTokenQueryDefinition queryDef) {
            startField("customerAccessToken");
            _queryBuilder.append('{');
            queryDef.define(new CustomerAccessTokenQuery(_queryBuilder));
            _queryBuilder.append('}');
            return this;
        }

        public CustomerAccessTokenCreatePayloadQuery customerUserErrors(CustomerUserErrorQueryDefinition queryDef) {
            startField("customerUserErrors");
            _queryBuilder.append('{');
            queryDef.define(new CustomerUserErrorQuery(_queryBuilder));
            _queryBuilder.append('}');
            return this;
        }
    }

    public static class CustomerAccessTokenCreatePayload extends AbstractResponse<CustomerAccessTokenCreatePayload> {
        public CustomerAccessTokenCreatePayload() {
        }

        public CustomerAccessTokenCreatePayload(JsonObject fields) throws SchemaViolationError {
            for (Map.Entry<String, JsonElement> field : fields.entrySet()) {
                String key = field.getKey();
                JsonElement value = field.getValue();
                switch (getFieldName(key)) {
                    case "customerAccessToken": responseData.put(key, value.isJsonNull() ? null : new CustomerAccessToken(jsonAsObject(value, key))); break;
                    case "customerUserErrors": {
                        List<CustomerUserError> list1 = null;
                        if (!value.isJsonNull()) {
                            list1 = new ArrayList<>();
                            for (JsonElement element1 : jsonAsArray(value, key)) {
                                list1.add(element1.isJsonNull() ? null : new CustomerUserError(jsonAsObject(element1, key)));
                            }
                        }
                        responseData.put(key, list1);
                        break;
                    }
                    case "__typename": responseData.put(key, jsonAsString(value, key)); break;
                    default: throw new SchemaViolationError(this, key, value);
                }
            }
        }

        public String getGraphQlTypeName() {
            return "CustomerAccessTokenCreatePayload";
        }

        public CustomerAccessToken getCustomerAccessToken() { return (CustomerAccessToken) get("customerAccessToken"); }
        public List<CustomerUserError> getCustomerUserErrors() { return (List<CustomerUserError>) get("customerUserErrors"); }

        public boolean unwrapsToObject(String key) {
            switch (getFieldName(key)) {
                case "customerAccessToken": case "customerUserErrors": return true;
                default: return false;
            }
        }
    }

    public static class CustomerCreateInput implements Serializable {
        private String email;
        private String password;

        private Input<Boolean> acceptsMarketing = Input.undefined();
        private Input<String> firstName = Input.undefined();
        private Input<String> lastName = Input.undefined();
        private Input<String> phone = Input.undefined();

        public CustomerCreateInput(String email, String password) {
            this.email = email;
            this.password = password;
        }

        public String getEmail() {
            return email;
        }

        public String getPassword() {
            return password;
        }

        public Boolean getAcceptsMarketing() {
            return acceptsMarketing.getValue();
        }

        public CustomerCreateInput setAcceptsMarketing(Boolean acceptsMarketing) {
            this.acceptsMarketing = Input.optional(acceptsMarketing);
            return this;
        }

        public String getFirstName() {
            return firstName.getValue();
        }

        public CustomerCreateInput setFirstName(String firstName) {
            this.firstName = Input.optional(firstName);
            return this;
        }

        public String getLastName() {
            return lastName.getValue();
        }

        public CustomerCreateInput setLastName(String lastName) {
            this.lastName = Input.optional(lastName);
            return this;
        }

        public String getPhone() {
            return phone.getValue();
        }

        public CustomerCreateInput setPhone(String phone) {
            this.phone = Input.optional(phone);
            return this;
        }

        public void appendTo(StringBuilder _queryBuilder) {
            String separator = "";
            _queryBuilder.append('{');

            _queryBuilder.append(separator);
            separator = ",";
            _queryBuilder.append("email:");
            Query.appendQuotedString(_queryBuilder, email.toString());

            _queryBuilder.append(separator);
            separator = ",";
            _queryBuilder.append("password:");
            Query.appendQuotedString(_queryBuilder, password.toString());

            if (this.acceptsMarketing.isDefined()) {
                _queryBuilder.append(separator);
                separator = ",";
                _queryBuilder.append("acceptsMarketing:");
                if (acceptsMarketing.getValue() != null) {
                    _queryBuilder.append(acceptsMarketing.getValue());
                } else {
                    _queryBuilder.append("null");
                }
            }

            if (this.firstName.isDefined()) {
                _queryBuilder.append(separator);
                separator = ",";
                _queryBuilder.append("firstName:");
                if (firstName.getValue() != null) {
                    Query.appendQuotedString(_queryBuilder, firstName.getValue().toString());
                } else {
                    _queryBuilder.append("null");
                }
            }

            if (this.lastName.isDefined()) {
                _queryBuilder.append(separator);
                separator = ",";
                _queryBuilder.append("lastName:");
                if (lastName.getValue() != null) {
                    Query.appendQuotedString(_queryBuilder, lastName.getValue().toString());
                } else {
                    _queryBuilder.append("null");
                }
            }

            if (this.phone.isDefined()) {
                _queryBuilder.append(separator);
                separator = ",";
                _queryBuilder.append("phone:");
                if (phone.getValue() != null) {
                    Query.appendQuotedString(_queryBuilder, phone.getValue().toString());
                } else {
                    _queryBuilder.append("null");
                }
            }

            _queryBuilder.append('}');
        }
    }

    public interface CustomerCreatePayloadQueryDefinition {
        void define(CustomerCreatePayloadQuery _queryBuilder);
    }

    public static class CustomerCreatePayloadQuery extends Query<CustomerCreatePayloadQuery> {
        CustomerCreatePayloadQuery(StringBuilder _queryBuilder) {
            super(_queryBuilder);
        }

        public CustomerCreatePayloadQuery customer(CustomerQueryDefinition queryDef) {
            startField("customer");
            _queryBuilder.append('{');
            queryDef.define(new CustomerQuery(_queryBuilder));
            _queryBuilder.append('}');
            return this;
        }

        public CustomerCreatePayloadQuery customerUserErrors(CustomerUserErrorQueryDefinition queryDef) {
            startField("customerUserErrors");
            _queryBuilder.append('{');
            queryDef.define(new CustomerUserErrorQuery(_queryBuilder));
            _queryBuilder.append('}');
            return this;
        }
    }

    public static class CustomerCreatePayload extends AbstractResponse<CustomerCreatePayload> {
        public CustomerCreatePayload() {
        }

        public CustomerCreatePayload(JsonObject fields) throws SchemaViolationError {
            for (Map.Entry<String, JsonElement> field : fields.entrySet()) {
                String key = field.getKey();
                JsonElement value = field.getValue();
                switch (getFieldName(key)) {
                    case "customer": responseData.put(key, value.isJsonNull() ? null : new Customer(jsonAsObject(value, key))); break;
                    case "customerUserErrors": {
                        List<CustomerUserError> list1 = null;
                        if (!value.isJsonNull()) {
                            list1 = new ArrayList<>();
                            for (JsonElement element1 : jsonAsArray(value, key)) {
                                list1.add(element1.isJsonNull() ? null : new CustomerUserError(jsonAsObject(element1, key)));
                            }
                        }
                        responseData.put(key, list1);
                        break;
                    }
                    case "__typename": responseData.put(key, jsonAsString(value, key)); break;
                    default: throw new SchemaViolationError(this, key, value);
                }
            }
        }

        public String getGraphQlTypeName() {
            return "CustomerCreatePayload";
        }

        public Customer getCustomer() { return (Customer) get("customer"); }
        public List<CustomerUserError> getCustomerUserErrors() { return (List<CustomerUserError>) get("customerUserErrors"); }

        public boolean unwrapsToObject(String key) {
            switch (getFieldName(key)) {
                case "customer": case "customerUserErrors": return true;
                default: return false;
            }
        }
    }

    public enum CustomerErrorCode {
        ALREADY_ENABLED, BAD_DOMAIN, BLANK, CONTAINS_HTML_TAGS, CONTAINS_URL, CUSTOMER_DISABLED, INVALID, INVALID_MULTIPASS_REQUEST, NOT_FOUND, PASSWORD_STARTS_OR_ENDS_WITH_WHITESPACE, TAKEN, TOKEN_INVALID,
        TOO_LONG, TOO_SHORT, UNIDENTIFIED_CUSTOMER,
        UNKNOWN_VALUE;

        public static CustomerErrorCode fromGraphQl(String value) {
            if (value == null) {
                return null;
            }
            for (CustomerErrorCode code : values()) {
                if (code != UNKNOWN_VALUE && code.name().equals(value)) {
                    return code;
                }
            }
            return UNKNOWN_VALUE;
        }

        public String toString() {
            return this == UNKNOWN_VALUE ? "" : name();
        }
    }

    public interface CustomerRecoverPayloadQueryDefinition {
        void define(CustomerRecoverPayloadQuery _queryBuilder);
    }

    public static class CustomerRecoverPayloadQuery extends Query<CustomerRecoverPayloadQuery> {
        CustomerRecoverPayloadQuery(StringBuilder _queryBuilder) {
            super(_queryBuilder);
        }

        public CustomerRecoverPayloadQuery customerUserErrors(CustomerUserErrorQueryDefinition queryDef) {
            startField("customerUserErrors");
            _queryBuilder.append('{');
            queryDef.define(new CustomerUserErrorQuery(_queryBuilder));
            _queryBuilder.append('}');
            return this;
        }
    }

    public static class CustomerRecoverPayload extends AbstractResponse<CustomerRecoverPayload> {
        public CustomerRecoverPayload() {
        }

        public CustomerRecoverPayload(JsonObject fields) throws SchemaViolationError {
            for (Map.Entry<String, JsonElement> field : fields.entrySet()) {
                String key = field.getKey();
                JsonElement value = field.getValue();
                switch (getFieldName(key)) {
                    case "customerUserErrors": {
                        List<CustomerUserError> list1 = null;
                        if (!value.isJsonNull()) {
                            list1 = new ArrayList<>();
                            for (JsonElement element1 : jsonAsArray(value, key)) {
                                list1.add(element1.isJsonNull() ? null : new CustomerUserError(jsonAsObject(element1, key)));
                            }
                        }
                        responseData.put(key, list1);
                        break;
                    }
                    case "__typename": responseData.put(key, jsonAsString(value, key)); break;
                    default: throw new SchemaViolationError(this, key, value);
                }
            }
        }

        public String getGraphQlTypeName() {
            return "CustomerRecoverPayload";
        }

        public List<CustomerUserError> getCustomerUserErrors() { return (List<CustomerUserError>) get("customerUserErrors"); }

        public boolean unwrapsToObject(String key) {
            switch (getFieldName(key)) {
                case "customerUserErrors": return true;
                default: return false;
            }
        }
    }

    public interface CustomerUserErrorQueryDefinition {
        void define(CustomerUserErrorQuery _queryBuilder);
    }

    public static class CustomerUserErrorQuery extends Query<CustomerUserErrorQuery> {
        CustomerUserErrorQuery(StringBuilder _queryBuilder) {
            super(_queryBuilder);
        }
        public CustomerUserErrorQuery code() { startField("code"); return this; }
        public CustomerUserErrorQuery field() { startField("field"); return this; }
        public CustomerUserErrorQuery message() { startField("message"); return this; }
    }

    public static class CustomerUserError extends AbstractResponse<CustomerUserError> {
        public CustomerUserError() {
        }

        public CustomerUserError(JsonObject fields) throws SchemaViolationError {
            for (Map.Entry<String, JsonElement> field : fields.entrySet()) {
                String key = field.getKey();
                JsonElement value = field.getValue();
                switch (getFieldName(key)) {
                    case "code": responseData.put(key, value.isJsonNull() ? null : CustomerErrorCode.fromGraphQl(jsonAsString(value, key))); break;
                    case "field": {
                        List<String> list1 = null;
                        if (!value.isJsonNull()) {
                            list1 = new ArrayList<>();
                            for (JsonElement element1 : jsonAsArray(value, key)) {
                                list1.add(element1.isJsonNull() ? null : jsonAsString(element1, key));
                            }
                        }
                        responseData.put(key, list1);
                        break;
                    }
                    case "message": responseData.put(key, value.isJsonNull() ? null : jsonAsString(value, key)); break;
                    case "__typename": responseData.put(key, jsonAsString(value, key)); break;
                    default: throw new SchemaViolationError(this, key, value);
                }
            }
        }

        public String getGraphQlTypeName() {
            return "CustomerUserError";
        }

        public CustomerErrorCode getCode() { return (CustomerErrorCode) get("code"); }
        public List<String> getField() { return (List<String>) get("field"); }
        public String getMessage() { return (String) get("message"); }

        public boolean unwrapsToObject(String key) {
            switch (getFieldName(key)) {
                default: return false;
            }
        }
    }

    public interface DiscountAllocationQueryDefinition {
        void define(DiscountAllocationQuery _queryBuilder);
    }

    public static class DiscountAllocationQuery extends Query<DiscountAllocationQuery> {
        DiscountAllocationQuery(StringBuilder _queryBuilder) {
            super(_queryBuilder);
        }

        public DiscountAllocationQuery allocatedAmount(MoneyV2QueryDefinition queryDef) {
            startField("allocatedAmount");
            _queryBuilder.append('{');
            queryDef.define(new MoneyV2Query(_queryBuilder));
            _queryBuilder.append('}');
            return this;
        }

        public DiscountAllocationQuery discountApplication(DiscountApplicationQueryDefinition queryDef) {
            startField("discountApplication");
            _queryBuilder.append('{');
            queryDef.define(new DiscountApplicationQuery(_queryBuilder));
            _queryBuilder.append('}');
            return this;
        }
    }

    public static class DiscountAllocation extends AbstractResponse<DiscountAllocation> {
        public DiscountAllocation() {
        }

        public DiscountAllocation(JsonObject fields) throws SchemaViolationError {
            for (Map.Entry<String, JsonElement> field : fields.entrySet()) {
                String key = field.getKey();
                JsonElement value = field.getValue();
                switch (getFieldName(key)) {
                    case "allocatedAmount": responseData.put(key, value.isJsonNull() ? null : new MoneyV2(jsonAsObject(value, key))); break;
                    case "discountApplication": responseData.put(key, value.isJsonNull() ? null : UnknownDiscountApplication.create(jsonAsObject(value, key))); break;
                    case "__typename": responseData.put(key, jsonAsString(value, key)); break;
                    default: throw new SchemaViolationError(this, key, value);
                }
            }
        }

        public String getGraphQlTypeName() {
            return "DiscountAllocation";
        }

        public MoneyV2 getAllocatedAmount() { return (MoneyV2) get("allocatedAmount"); }
        public DiscountApplication getDiscountApplication() { return (DiscountApplication) get("discountApplication"); }

        public boolean unwrapsToObject(String key) {
            switch (getFieldName(key)) {
                case "allocatedAmount": case "discountApplication": return true;
                default: return false;
            }
        }
    }

    public interface DiscountApplicationQueryDefinition {
        void define(DiscountApplicationQuery _queryBuilder);
    }

    public static class DiscountApplicationQuery extends Query<DiscountApplicationQuery> {
        DiscountApplicationQuery(StringBuilder _queryBuilder) {
            super(_queryBuilder);
            startField("__typename");
        }
        public DiscountApplicationQuery allocationMethod() { startField("allocationMethod"); return this; }

        public DiscountApplicationQuery onDiscountCodeApplication(DiscountCodeApplicationQueryDefinition queryDef) {
            startInlineFragment("DiscountCodeApplication");
            queryDef.define(new DiscountCodeApplicationQuery(_queryBuilder));
            _queryBuilder.append('}');
            return this;
        }

        public DiscountApplicationQuery onManualDiscountApplication(ManualDiscountApplicationQueryDefinition queryDef) {
            startInlineFragment("ManualDiscountApplication");
            queryDef.define(new ManualDiscountApplicationQuery(_queryBuilder));
            _queryBuilder.append('}');
            return this;
        }

        public DiscountApplicationQuery onScriptDiscountApplication(ScriptDiscountApplicationQueryDefinition queryDef) {
            startInlineFragment("ScriptDiscountApplication");
            queryDef.define(new ScriptDiscountApplicationQuery(_queryBuilder));
            _queryBuilder.append('}');
            return this;
        }
    }

    public interface DiscountApplication {
        String getGraphQlTypeName();

        DiscountApplicationAllocationMethod getAllocationMethod();
    }

    public static class UnknownDiscountApplication extends AbstractResponse<UnknownDiscountApplication> implements DiscountApplication {
        public UnknownDiscountApplication() {
        }

        public UnknownDiscountApplication(JsonObject fields) throws SchemaViolationError {
            for (Map.Entry<String, JsonElement> field : fields.entrySet()) {
                String key = field.getKey();
                JsonElement value = field.getValue();
                switch (getFieldName(key)) {
                    case "allocationMethod": responseData.put(key, value.isJsonNull() ? null : DiscountApplicationAllocationMethod.fromGraphQl(jsonAsString(value, key))); break;
                    case "__typename": responseData.put(key, jsonAsString(value, key)); break;
                    default: throw new SchemaViolationError(this, key, value);
                }
            }
        }

        public static DiscountApplication create(JsonObject fields) throws SchemaViolationError {
            String typeName = fields.getAsJsonPrimitive("__typename").getAsString();
            switch (typeName) {
                case "DiscountCodeApplication": {
                    return new DiscountCodeApplication(fields);
                }
                case "ManualDiscountApplication": {
                    return new ManualDiscountApplication(fields);
                }
                case "ScriptDiscountApplication": {
                    return new ScriptDiscountApplication(fields);
                }
                default: {
                    return new UnknownDiscountApplication(fields);
                }
            }
        }

        public String getGraphQlTypeName() {
            return (String) get("__typename");
        }

        public DiscountApplicationAllocationMethod getAllocationMethod() { return (DiscountApplicationAllocationMethod) get("allocationMethod"); }

        public boolean unwrapsToObject(String key) {
            switch (getFieldName(key)) {
                default: return false;
            }
        }
    }

    public enum DiscountApplicationAllocationMethod {
        ACROSS, EACH, ONE,
        UNKNOWN_VALUE;

        public static DiscountApplicationAllocationMethod fromGraphQl(String value) {
            if (value == null) {
                return null;
            }
            for (DiscountApplicationAllocationMethod code : values()) {
                if (code != UNKNOWN_VALUE && code.name().equals(value)) {
                    return code;
                }
            }
            return UNKNOWN_VALUE;
        }

        public String toString() {
            return this == UNKNOWN_VALUE ? "" : name();
        }
    }

    public interface DiscountApplicationConnectionQueryDefinition {
        void define(DiscountApplicationConnectionQuery _queryBuilder);
    }

    public static class DiscountApplicationConnectionQuery extends Query<DiscountApplicationConnectionQuery> {
        DiscountApplicationConnectionQuery(StringBuilder _queryBuilder) {
            super(_queryBuilder);
        }

        public DiscountApplicationConnectionQuery edges(DiscountApplicationEdgeQueryDefinition queryDef) {
            startField("edges");
            _queryBuilder.append('{');
            queryDef.define(new DiscountApplicationEdgeQuery(_queryBuilder));
            _queryBuilder.append('}');
            return this;
        }

        public DiscountApplicationConnectionQuery pageInfo(PageInfoQueryDefinition queryDef) {
            startField("pageInfo");
            _queryBuilder.append('{');
            queryDef.define(new PageInfoQuery(_queryBuilder));
            _queryBuilder.append('}');
            return this;
        }
    }

    public static class DiscountApplicationConnection extends AbstractResponse<DiscountApplicationConnection> {
        public DiscountApplicationConnection() {
        }

        public DiscountApplicationConnection(JsonObject fields) throws SchemaViolationError {
            for (Map.Entry<String, JsonElement> field : fields.entrySet()) {
                String key = field.getKey();
                JsonElement value = field.getValue();
                switch (getFieldName(key)) {
                    case "edges": {
                        List<DiscountApplicationEdge> list1 = null;
                        if (!value.isJsonNull()) {
                            list1 = new ArrayList<>();
                            for (JsonElement element1 : jsonAsArray(value, key)) {
                                list1.add(element1.isJsonNull() ? null : new DiscountApplicationEdge(jsonAsObject(element1, key)));
                            }
                        }
                        responseData.put(key, list1);
                        break;
                    }
                    case "pageInfo": responseData.put(key, value.isJsonNull() ? null : new PageInfo(jsonAsObject(value, key))); break;
                    case "__typename": responseData.put(key, jsonAsString(value, key)); break;
                    default: throw new SchemaViolationError(this, key, value);
                }
            }
        }

        public String getGraphQlTypeName() {
            return "DiscountApplicationConnection";
        }

        public List<DiscountApplicationEdge> getEdges() { return (List<DiscountApplicationEdge>) get("edges"); }
        public PageInfo getPageInfo() { return (PageInfo) get("pageInfo"); }

        public boolean unwrapsToObject(String key) {
            switch (getFieldName(key)) {
                case "edges": case "pageInfo": return true;
                default: return false;
            }
        }
    }

    public interface DiscountApplicationEdgeQueryDefinition {
        void define(DiscountApplicationEdgeQuery _queryBuilder);
    }

    public static class DiscountApplicationEdgeQuery extends Query<DiscountApplicationEdgeQuery> {
        DiscountApplicationEdgeQuery(StringBuilder _queryBuilder) {
            super(_queryBuilder);
        }
        public DiscountApplicationEdgeQuery cursor() { startField("cursor"); return this; }

        public DiscountApplicationEdgeQuery node(DiscountApplicationQueryDefinition queryDef) {
            startField("node");
            _queryBuilder.append('{');
            queryDef.define(new DiscountApplicationQuery(_queryBuilder));
            _queryBuilder.append('}');
            return this;
        }
    }

    public static class DiscountApplicationEdge extends AbstractResponse<DiscountApplicationEdge> {
        public DiscountApplicationEdge() {
        }

        public DiscountApplicationEdge(JsonObject fields) throws SchemaViolationError {
            for (Map.Entry<String, JsonElement> field : fields.entrySet()) {
                String key = field.getKey();
                JsonElement value = field.getValue();
                switch (getFieldName(key)) {
                    case "cursor": responseData.put(key, value.isJsonNull() ? null : jsonAsString(value, key)); break;
                    case "node": responseData.put(key, value.isJsonNull() ? null : UnknownDiscountApplication.create(jsonAsObject(value, key))); break;
                    case "__typename": responseData.put(key, jsonAsString(value, key)); break;
                    default: throw new SchemaViolationError(this, key, value);
                }
            }
        }

        public String getGraphQlTypeName() {
            return "DiscountApplicationEdge";
        }

        public String getCursor() { return (String) get("cursor"); }
        public DiscountApplication getNode() { return (DiscountApplication) get("node"); }

        public boolean unwrapsToObject(String key) {
            switch (getFieldName(key)) {
                case "node": return true;
                default: return false;
            }
        }
    }

    public interface DiscountCodeApplicationQueryDefinition {
        void define(DiscountCodeApplicationQuery _queryBuilder);
    }

    public static class DiscountCodeApplicationQuery extends Query<DiscountCodeApplicationQuery> {
        DiscountCodeApplicationQuery(StringBuilder _queryBuilder) {
            super(_queryBuilder);
        }
        public DiscountCodeApplicationQuery allocationMethod() { startField("allocationMethod"); return this; }
        public DiscountCodeApplicationQuery applicable() { startField("applicable"); return this; }
        public DiscountCodeApplicationQuery code() { startField("code"); return this; }
    }

    public static class DiscountCodeApplication extends AbstractResponse<DiscountCodeApplication> implements DiscountApplication {
        public DiscountCodeApplication() {
        }

        public DiscountCodeApplication(JsonObject fields) throws SchemaViolationError {
            for (Map.Entry<String, JsonElement> field : fields.entrySet()) {
                String key = field.getKey();
                JsonElement value = field.getValue();
                switch (getFieldName(key)) {
                    case "allocationMethod": responseData.put(key, value.isJsonNull() ? null : DiscountApplicationAllocationMethod.fromGraphQl(jsonAsString(value, key))); break;
                    case "applicable": responseData.put(key, value.isJsonNull() ? null : jsonAsBoolean(value, key)); break;
                    case "code": responseData.put(key, value.isJsonNull() ? null : jsonAsString(value, key)); break;
                    case "__typename": responseData.put(key, jsonAsString(value, key)); break;
                    default: throw new SchemaViolationError(this, key, value);
                }
            }
        }

        public String getGraphQlTypeName() {
            return "DiscountCodeApplication";
        }

        public DiscountApplicationAllocationMethod getAllocationMethod() { return (DiscountApplicationAllocationMethod) get("allocationMethod"); }
        public Boolean getApplicable() { return (Boolean) get("applicable"); }
        public String getCode() { return (String) get("code"); }

        public boolean unwrapsToObject(String key) {
            switch (getFieldName(key)) {
                default: return false;
            }
        }
    }

    public interface DomainQueryDefinition {
        void define(DomainQuery _queryBuilder);
    }

    public static class DomainQuery extends Query<DomainQuery> {
        DomainQuery(StringBuilder _queryBuilder) {
            super(_queryBuilder);
        }
        public DomainQuery host() { startField("host"); return this; }
        public DomainQuery sslEnabled() { startField("sslEnabled"); return this; }
        public DomainQuery url() { startField("url"); return this; }
    }

    public static class Domain extends AbstractResponse<Domain> {
        public Domain() {
        }

        public Domain(JsonObject fields) throws SchemaViolationError {
            for (Map.Entry<String, JsonElement> field : fields.entrySet()) {
                String key = field.getKey();
                JsonElement value = field.getValue();
                switch (getFieldName(key)) {
                    case "host": case "url": responseData.put(key, value.isJsonNull() ? null : jsonAsString(value, key)); break;
                    case "sslEnabled": responseData.put(key, value.isJsonNull() ? null : jsonAsBoolean(value, key)); break;
                    case "__typename": responseData.put(key, jsonAsString(value, key)); break;
                    default: throw new SchemaViolationError(this, key, value);
                }
            }
        }

        public String getGraphQlTypeName() {
            return "Domain";
        }

        public String getHost() { return (String) get("host"); }
        public Boolean getSslEnabled() { return (Boolean) get("sslEnabled"); }
        public String getUrl() { return (String) get("url"); }

        public boolean unwrapsToObject(String key) {
            switch (getFieldName(key)) {
                default: return false;
            }
        }
    }

    public interface ExternalVideoQueryDefinition {
        void define(ExternalVideoQuery _queryBuilder);
    }

    public static class ExternalVideoQuery extends Query<ExternalVideoQuery> {
        ExternalVideoQuery(StringBuilder _queryBuilder) {
            super(_queryBuilder);
            startField("id");
        }
        public ExternalVideoQuery alt() { startField("alt"); return this; }
        public ExternalVideoQuery embeddedUrl() { startField("embeddedUrl"); return this; }
        public ExternalVideoQuery mediaContentType() { startField("mediaContentType"); return this; }

        public ExternalVideoQuery previewImage(ImageQueryDefinition queryDef) {
            startField("previewImage");
            _queryBuilder.append('{');
            queryDef.define(new ImageQuery(_queryBuilder));
            _queryBuilder.append('}');
            return this;
        }
    }

    public static class ExternalVideo extends AbstractResponse<ExternalVideo> implements Media, Node {
        public ExternalVideo() {
        }

        public ExternalVideo(JsonObject fields) throws SchemaViolationError {
            for (Map.Entry<String, JsonElement> field : fields.entrySet()) {
                String key = field.getKey();
                JsonElement value = field.getValue();
                switch (getFieldName(key)) {
                    case "alt": case "embeddedUrl": responseData.put(key, value.isJsonNull() ? null : jsonAsString(value, key)); break;
                    case "id": responseData.put(key, value.isJsonNull() ? null : new ID(jsonAsString(value, key))); break;
                    case "mediaContentType": responseData.put(key, value.isJsonNull() ? null : MediaContentType.fromGraphQl(jsonAsString(value, key))); break;
                    case "previewImage": responseData.put(key, value.isJsonNull() ? null : new Image(jsonAsObject(value, key))); break;
                    case "__typename": responseData.put(key, jsonAsString(value, key)); break;
                    default: throw new SchemaViolationError(this, key, value);
                }
            }
        }

        public String getGraphQlTypeName() {
            return "ExternalVideo";
        }

        public String getAlt() { return (String) get("alt"); }
        public String getEmbeddedUrl() { return (String) get("embeddedUrl"); }
        public ID getId() { return (ID) get("id"); }
        public MediaContentType getMediaContentType() { return (MediaContentType) get("mediaContentType"); }
        public Image getPreviewImage() { return (Image) get("previewImage"); }

        public boolean unwrapsToObject(String key) {
            switch (getFieldName(key)) {
                case "previewImage": return true;
                default: return false;
            }
        }
    }

    public interface ImageQueryDefinition {
        void define(ImageQuery _queryBuilder);
    }

    public static class ImageQuery extends Query<ImageQuery> {
        ImageQuery(StringBuilder _queryBuilder) {
            super(_queryBuilder);
        }
        public ImageQuery altText() { startField("altText"); return this; }
        public ImageQuery originalSrc() { startField("originalSrc"); return this; }
        public ImageQuery transformedSrc() { startField("transformedSrc"); return this; }
    }

    public static class Image extends AbstractResponse<Image> {
        public Image() {
        }

        public Image(JsonObject fields) throws SchemaViolationError {
            for (Map.Entry<String, JsonElement> field : fields.entrySet()) {
                String key = field.getKey();
                JsonElement value = field.getValue();
                switch (getFieldName(key)) {
                    case "altText": case "originalSrc": case "transformedSrc": responseData.put(key, value.isJsonNull() ? null : jsonAsString(value, key)); break;
                    case "__typename": responseData.put(key, jsonAsString(value, key)); break;
                    default: throw new SchemaViolationError(this, key, value);
                }
            }
        }

        public String getGraphQlTypeName() {
            return "Image";
        }

        public String getAltText() { return (String) get("altText"); }
        public String getOriginalSrc() { return (String) get("originalSrc"); }
        public String getTransformedSrc() { return (String) get("transformedSrc"); }

        public boolean unwrapsToObject(String key) {
            switch (getFieldName(key)) {
                default: return false;
            }
        }
    }

    public interface ImageConnectionQueryDefinition {
        void define(ImageConnectionQuery _queryBuilder);
    }

    public static class ImageConnectionQuery extends Query<ImageConnectionQuery> {
        ImageConnectionQuery(StringBuilder _queryBuilder) {
            super(_queryBuilder);
        }

        public ImageConnectionQuery edges(ImageEdgeQueryDefinition queryDef) {
            startField("edges");
            _queryBuilder.append('{');
            queryDef.define(new ImageEdgeQuery(_queryBuilder));
            _queryBuilder.append('}');
            return this;
        }

        public ImageConnectionQuery pageInfo(PageInfoQueryDefinition queryDef) {
            startField("pageInfo");
            _queryBuilder.append('{');
            queryDef.define(new PageInfoQuery(_queryBuilder));
            _queryBuilder.append('}');
            return this;
        }
    }

    public static class ImageConnection extends AbstractResponse<ImageConnection> {
        public ImageConnection() {
        }

        public ImageConnection(JsonObject fields) throws SchemaViolationError {
            for (Map.Entry<String, JsonElement> field : fields.entrySet()) {
                String key = field.getKey();
                JsonElement value = field.getValue();
                switch (getFieldName(key)) {
                    case "edges": {
                        List<ImageEdge> list1 = null;
                        if (!value.isJsonNull()) {
                            list1 = new ArrayList<>();
                            for (JsonElement element1 : jsonAsArray(value, key)) {
                                list1.add(element1.isJsonNull() ? null : new ImageEdge(jsonAsObject(element1, key)));
                            }
                        }
                        responseData.put(key, list1);
                        break;
                    }
                    case "pageInfo": responseData.put(key, value.isJsonNull() ? null : new PageInfo(jsonAsObject(value, key))); break;
                    case "__typename": responseData.put(key, jsonAsString(value, key)); break;
                    default: throw new SchemaViolationError(this, key, value);
                }
            }
        }

        public String getGraphQlTypeName() {
            return "ImageConnection";
        }

        public List<ImageEdge> getEdges() { return (List<ImageEdge>) get("edges"); }
        public PageInfo getPageInfo() { return (PageInfo) get("pageInfo"); }

        public boolean unwrapsToObject(String key) {
            switch (getFieldName(key)) {
                case "edges": case "pageInfo": return true;
                default: return false;
            }
        }
    }

    public interface ImageEdgeQueryDefinition {
        void define(ImageEdgeQuery _queryBuilder);
    }

    public static class ImageEdgeQuery extends Query<ImageEdgeQuery> {
        ImageEdgeQuery(StringBuilder _queryBuilder) {
            super(_queryBuilder);
        }
        public ImageEdgeQuery cursor() { startField("cursor"); return this; }

        public ImageEdgeQuery node(ImageQueryDefinition queryDef) {
            startField("node");
            _queryBuilder.append('{');
            queryDef.define(new ImageQuery(_queryBuilder));
            _queryBuilder.append('}');
            return this;
        }
    }

    public static class ImageEdge extends AbstractResponse<ImageEdge> {
        public ImageEdge() {
        }

        public ImageEdge(JsonObject fields) throws SchemaViolationError {
            for (Map.Entry<String, JsonElement> field : fields.entrySet()) {
                String key = field.getKey();
                JsonElement value = field.getValue();
                switch (getFieldName(key)) {
                    case "cursor": responseData.put(key, value.isJsonNull() ? null : jsonAsString(value, key)); break;
                    case "node": responseData.put(key, value.isJsonNull() ? null : new Image(jsonAsObject(value, key))); break;
                    case "__typename": responseData.put(key, jsonAsString(value, key)); break;
                    default: throw new SchemaViolationError(this, key, value);
                }
            }
        }

        public String getGraphQlTypeName() {
            return "ImageEdge";
        }

        public String getCursor() { return (String) get("cursor"); }
        public Image getNode() { return (Image) get("node"); }

        public boolean unwrapsToObject(String key) {
            switch (getFieldName(key)) {
                case "node": return true;
                default: return false;
            }
        }
    }

    public interface MailingAddressQueryDefinition {
        void define(MailingAddressQuery _queryBuilder);
    }

    public static class MailingAddressQuery extends Query<MailingAddressQuery> {
        MailingAddressQuery(StringBuilder _queryBuilder) {
            super(_queryBuilder);
            startField("id");
        }
        public MailingAddressQuery address1() { startField("address1"); return this; }
        public MailingAddressQuery address2() { startField("address2"); return this; }
        public MailingAddressQuery city() { startField("city"); return this; }
        public MailingAddressQuery company() { startField("company"); return this; }
        public MailingAddressQuery country() { startField("country"); return this; }
        public MailingAddressQuery countryCode() { startField("countryCode"); return this; }
        public MailingAddressQuery countryCodeV2() { startField("countryCodeV2"); return this; }
        public MailingAddressQuery firstName() { startField("firstName"); return this; }
        public MailingAddressQuery lastName() { startField("lastName"); return this; }
        public MailingAddressQuery phone() { startField("phone"); return this; }
        public MailingAddressQuery province() { startField("province"); return this; }
        public MailingAddressQuery provinceCode() { startField("provinceCode"); return this; }
        public MailingAddressQuery zip() { startField("zip"); return this; }
    }

    public static class MailingAddress extends AbstractResponse<MailingAddress> implements Node {
        public MailingAddress() {
        }

        public MailingAddress(JsonObject fields) throws SchemaViolationError {
            for (Map.Entry<String, JsonElement> field : fields.entrySet()) {
                String key = field.getKey();
                JsonElement value = field.getValue();
                switch (getFieldName(key)) {
                    case "address1": case "address2": case "city": case "company": case "country": case "countryCode": case "firstName": case "lastName": case "phone": case "province": case "provinceCode": case "zip": responseData.put(key, value.isJsonNull() ? null : jsonAsString(value, key)); break;
                    case "countryCodeV2": responseData.put(key, value.isJsonNull() ? null : CountryCode.fromGraphQl(jsonAsString(value, key))); break;
                    case "id": responseData.put(key, value.isJsonNull() ? null : new ID(jsonAsString(value, key))); break;
                    case "__typename": responseData.put(key, jsonAsString(value, key)); break;
                    default: throw new SchemaViolationError(this, key, value);
                }
            }
        }

        public String getGraphQlTypeName() {
            return "MailingAddress";
        }

        public String getAddress1() { return (String) get("address1"); }
        public String getAddress2() { return (String) get("address2"); }
        public String getCity() { return (String) get("city"); }
        public String getCompany() { return (String) get("company"); }
        public String getCountry() { return (String) get("country"); }
        public String getCountryCode() { return (String) get("countryCode"); }
        public CountryCode getCountryCodeV2() { return (CountryCode) get("countryCodeV2"); }
        public String getFirstName() { return (String) get("firstName"); }
        public ID getId() { return (ID) get("id"); }
        public String getLastName() { return (String) get("lastName"); }
        public String getPhone() { return (String) get("phone"); }
        public String getProvince() { return (String) get("province"); }
        public String getProvinceCode() { return (String) get("provinceCode"); }
        public String getZip() { return (String) get("zip"); }

        public boolean unwrapsToObject(String key) {
            switch (getFieldName(key)) {
                default: return false;
            }
        }
    }

    public interface MailingAddressConnectionQueryDefinition {
        void define(MailingAddressConnectionQuery _queryBuilder);
    }

    public static class MailingAddressConnectionQuery extends Query<MailingAddressConnectionQuery> {
        MailingAddressConnectionQuery(StringBuilder _queryBuilder) {
            super(_queryBuilder);
        }

        public MailingAddressConnectionQuery edges(MailingAddressEdgeQueryDefinition queryDef) {
            startField("edges");
            _queryBuilder.append('{');
            queryDef.define(new MailingAddressEdgeQuery(_queryBuilder));
            _queryBuilder.append('}');
            return this;
        }

        public MailingAddressConnectionQuery pageInfo(PageInfoQueryDefinition queryDef) {
            startField("pageInfo");
            _queryBuilder.append('{');
            queryDef.define(new PageInfoQuery(_queryBuilder));
            _queryBuilder.append('}');
            return this;
        }
    }

    public static class MailingAddressConnection extends AbstractResponse<MailingAddressConnection> {
        public MailingAddressConnection() {
        }

        public MailingAddressConnection(JsonObject fields) throws SchemaViolationError {
            for (Map.Entry<String, JsonElement> field : fields.entrySet()) {
                String key = field.getKey();
                JsonElement value = field.getValue();
                switch (getFieldName(key)) {
                    case "edges": {
                        List<MailingAddressEdge> list1 = null;
                        if (!value.isJsonNull()) {
                            list1 = new ArrayList<>();
                            for (JsonElement element1 : jsonAsArray(value, key)) {
                                list1.add(element1.isJsonNull() ? null : new MailingAddressEdge(jsonAsObject(element1, key)));
                            }
                        }
                        responseData.put(key, list1);
                        break;
                    }
                    case "pageInfo": responseData.put(key, value.isJsonNull() ? null : new PageInfo(jsonAsObject(value, key))); break;
                    case "__typename": responseData.put(key, jsonAsString(value, key)); break;
                    default: throw new SchemaViolationError(this, key, value);
                }
            }
        }

        public String getGraphQlTypeName() {
            return "MailingAddressConnection";
        }

        public List<MailingAddressEdge> getEdges() { return (List<MailingAddressEdge>) get("edges"); }
        public PageInfo getPageInfo() { return (PageInfo) get("pageInfo"); }

        public boolean unwrapsToObject(String key) {
            switch (getFieldName(key)) {
                case "edges": case "pageInfo": return true;
                default: return false;
            }
        }
    }

    public interface MailingAddressEdgeQueryDefinition {
        void define(MailingAddressEdgeQuery _queryBuilder);
    }

    public static class MailingAddressEdgeQuery extends Query<MailingAddressEdgeQuery> {
        MailingAddressEdgeQuery(StringBuilder _queryBuilder) {
            super(_queryBuilder);
        }
        public MailingAddressEdgeQuery cursor() { startField("cursor"); return this; }

        public MailingAddressEdgeQuery node(MailingAddressQueryDefinition queryDef) {
            startField("node");
            _queryBuilder.append('{');
            queryDef.define(new MailingAddressQuery(_queryBuilder));
            _queryBuilder.append('}');
            return this;
        }
    }

    public static class MailingAddressEdge extends AbstractResponse<MailingAddressEdge> {
        public MailingAddressEdge() {
        }

        public MailingAddressEdge(JsonObject fields) throws SchemaViolationError {
            for (Map.Entry<String, JsonElement> field : fields.entrySet()) {
                String key = field.getKey();
                JsonElement value = field.getValue();
                switch (getFieldName(key)) {
                    case "cursor": responseData.put(key, value.isJsonNull() ? null : jsonAsString(value, key)); break;
                    case "node": responseData.put(key, value.isJsonNull() ? null : new MailingAddress(jsonAsObject(value, key))); break;
                    case "__typename": responseData.put(key, jsonAsString(value, key)); break;
                    default: throw new SchemaViolationError(this, key, value);
                }
            }
        }

        public String getGraphQlTypeName() {
            return "MailingAddressEdge";
        }

        public String getCursor() { return (String) get("cursor"); }
        public MailingAddress getNode() { return (MailingAddress) get("node"); }

        public boolean unwrapsToObject(String key) {
            switch (getFieldName(key)) {
                case "node": return true;
                default: return false;
            }
        }
    }

    public static class MailingAddressInput implements Serializable {
        private Input<String> address1 = Input.undefined();
        private Input<String> address2 = Input.undefined();
        private Input<String> city = Input.undefined();
        private Input<String> company = Input.undefined();
        private Input<String> country = Input.undefined();
        private Input<String> firstName = Input.undefined();
        private Input<String> lastName = Input.undefined();
        private Input<String> phone = Input.undefined();
        private Input<String> province = Input.undefined();
        private Input<String> zip = Input.undefined();

        public MailingAddressInput() {
        }

        public String getAddress1() {
            return address1.getValue();
        }

        public MailingAddressInput setAddress1(String address1) {
            this.address1 = Input.optional(address1);
            return this;
        }

        public String getAddress2() {
            return address2.getValue();
        }

        public MailingAddressInput setAddress2(String address2) {
            this.address2 = Input.optional(address2);
            return this;
        }

        public String getCity() {
            return city.getValue();
        }

        public MailingAddressInput setCity(String city) {
            this.city = Input.optional(city);
            return this;
        }

        public String getCompany() {
            return company.getValue();
        }

        public MailingAddressInput setCompany(String company) {
            this.company = Input.optional(company);
            return this;
        }

        public String getCountry() {
            return country.getValue();
        }

        public MailingAddressInput setCountry(String country) {
            this.country = Input.optional(country);
            return this;
        }

        public String getFirstName() {
            return firstName.getValue();
        }

        public MailingAddressInput setFirstName(String firstName) {
            this.firstName = Input.optional(firstName);
            return this;
        }

        public String getLastName() {
            return lastName.getValue();
        }

        public MailingAddressInput setLastName(String lastName) {
            this.lastName = Input.optional(lastName);
            return this;
        }

        public String getPhone() {
            return phone.getValue();
        }

        public MailingAddressInput setPhone(String phone) {
            this.phone = Input.optional(phone);
            return this;
        }

        public String getProvince() {
            return province.getValue();
        }

        public MailingAddressInput setProvince(String province) {
            this.province = Input.optional(province);
            return this;
        }

        public String getZip() {
            return zip.getValue();
        }

        public MailingAddressInput setZip(String zip) {
            this.zip = Input.optional(zip);
            return this;
        }

        public void appendTo(StringBuilder _queryBuilder) {
            String separator = "";
            _queryBuilder.append('{');

            if (this.address1.isDefined()) {
                _queryBuilder.append(separator);
                separator = ",";
                _queryBuilder.append("address1:");
                if (address1.getValue() != null) {
                    Query.appendQuotedString(_queryBuilder, address1.getValue().toString());
                } else {
                    _queryBuilder.append("null");
                }
            }

            if (this.address2.isDefined()) {
                _queryBuilder.append(separator);
                separator = ",";
                _queryBuilder.append("address2:");
                if (address2.getValue() != null) {
                    Query.appendQuotedString(_queryBuilder, address2.getValue().toString());
                } else {
                    _queryBuilder.append("null");
                }
            }

            if (this.city.isDefined()) {
                _queryBuilder.append(separator);
                separator = ",";
                _queryBuilder.append("city:");
                if (city.getValue() != null) {
                    Query.appendQuotedString(_queryBuilder, city.getValue().toString());
                } else {
                    _queryBuilder.append("null");
                }
            }

            if (this.company.isDefined()) {
                _queryBuilder.append(separator);
                separator = ",";
                _queryBuilder.append("company:");
                if (company.getValue() != null) {
                    Query.appendQuotedString(_queryBuilder, company.getValue().toString());
                } else {
                    _queryBuilder.append("null");
                }
            }

            if (this.country.isDefined()) {
                _queryBuilder.append(separator);
                separator = ",";
                _queryBuilder.append("country:");
                if (country.getValue() != null) {
                    Query.appendQuotedString(_queryBuilder, country.getValue().toString());
                } else {
                    _queryBuilder.append("null");
                }
            }

            if (this.firstName.isDefined()) {
                _queryBuilder.append(separator);
                separator = ",";
                _queryBuilder.append("firstName:");
                if (firstName.getValue() != null) {
                    Query.appendQuotedString(_queryBuilder, firstName.getValue().toString());
                } else {
                    _queryBuilder.append("null");
                }
            }

            if (this.lastName.isDefined()) {
                _queryBuilder.append(separator);
                separator = ",";
                _queryBuilder.append("lastName:");
                if (lastName.getValue() != null) {
                    Query.appendQuotedString(_queryBuilder, lastName.getValue().toString());
                } else {
                    _queryBuilder.append("null");
                }
            }

            if (this.phone.isDefined()) {
                _queryBuilder.append(separator);
                separator = ",";
                _queryBuilder.append("phone:");
                if (phone.getValue() != null) {
                    Query.appendQuotedString(_queryBuilder, phone.getValue().toString());
                } else {
                    _queryBuilder.append("null");
                }
            }

            if (this.province.isDefined()) {
                _queryBuilder.append(separator);
                separator = ",";
                _queryBuilder.append("province:");
                if (province.getValue() != null) {
                    Query.appendQuotedString(_queryBuilder, province.getValue().toString());
                } else {
                    _queryBuilder.append("null");
                }
            }

            if (this.zip.isDefined()) {
                _queryBuilder.append(separator);
                separator = ",";
                _queryBuilder.append("zip:");
                if (zip.getValue() != null) {
                    Query.appendQuotedString(_queryBuilder, zip.getValue().toString());
                } else {
                    _queryBuilder.append("null");
                }
            }

            _queryBuilder.append('}');
        }
    }

    public interface ManualDiscountApplicationQueryDefinition {
        void define(ManualDiscountApplicationQuery _queryBuilder);
    }

    public static class ManualDiscountApplicationQuery extends Query<ManualDiscountApplicationQuery> {
        ManualDiscountApplicationQuery(StringBuilder _queryBuilder) {
            super(_queryBuilder);
        }
        public ManualDiscountApplicationQuery allocationMethod() { startField("allocationMethod"); return this; }
        public ManualDiscountApplicationQuery description() { startField("description"); return this; }
        public ManualDiscountApplicationQuery title() { startField("title"); return this; }
    }

    public static class ManualDiscountApplication extends AbstractResponse<ManualDiscountApplication> implements DiscountApplication {
        public ManualDiscountApplication() {
        }

        public ManualDiscountApplication(JsonObject fields) throws SchemaViolationError {
            for (Map.Entry<String, JsonElement> field : fields.entrySet()) {
                String key = field.getKey();
                JsonElement value = field.getValue();
                switch (getFieldName(key)) {
                    case "allocationMethod": responseData.put(key, value.isJsonNull() ? null : DiscountApplicationAllocationMethod.fromGraphQl(jsonAsString(value, key))); break;
                    case "description": case "title": responseData.put(key, value.isJsonNull() ? null : jsonAsString(value, key)); break;
                    case "__typename": responseData.put(key, jsonAsString(value, key)); break;
                    default: throw new SchemaViolationError(this, key, value);
                }
            }
        }

        public String getGraphQlTypeName() {
            return "ManualDiscountApplication";
        }

        public DiscountApplicationAllocationMethod getAllocationMethod() { return (DiscountApplicationAllocationMethod) get("allocationMethod"); }
        public String getDescription() { return (String) get("description"); }
        public String getTitle() { return (String) get("title"); }

        public boolean unwrapsToObject(String key) {
            switch (getFieldName(key)) {
                default: return false;
            }
        }
    }

    public interface MediaQueryDefinition {
        void define(MediaQuery _queryBuilder);
    }

    public static class MediaQuery extends Query<MediaQuery> {
        MediaQuery(StringBuilder _queryBuilder) {
            super(_queryBuilder);
            startField("__typename");
        }
        public MediaQuery alt() { startField("alt"); return this; }
        public MediaQuery mediaContentType() { startField("mediaContentType"); return this; }

        public MediaQuery previewImage(ImageQueryDefinition queryDef) {
            startField("previewImage");
            _queryBuilder.append('{');
            queryDef.define(new ImageQuery(_queryBuilder));
            _queryBuilder.append('}');
            return this;
        }

        public MediaQuery onExternalVideo(ExternalVideoQueryDefinition queryDef) {
            startInlineFragment("ExternalVideo");
            queryDef.define(new ExternalVideoQuery(_queryBuilder));
            _queryBuilder.append('}');
            return this;
        }

        public MediaQuery onVideo(VideoQueryDefinition queryDef) {
            startInlineFragment("Video");
            queryDef.define(new VideoQuery(_queryBuilder));
            _queryBuilder.append('}');
            return this;
        }
    }

    public interface Media {
        String getGraphQlTypeName();

        String getAlt();

        MediaContentType getMediaContentType();

        Image getPreviewImage();
    }

    public static class UnknownMedia extends AbstractResponse<UnknownMedia> implements Media {
        public UnknownMedia() {
        }

        public UnknownMedia(JsonObject fields) throws SchemaViolationError {
            for (Map.Entry<String, JsonElement> field : fields.entrySet()) {
                String key = field.getKey();
                JsonElement value = field.getValue();
                switch (getFieldName(key)) {
                    case "alt": responseData.put(key, value.isJsonNull() ? null : jsonAsString(value, key)); break;
                    case "mediaContentType": responseData.put(key, value.isJsonNull() ? null : MediaContentType.fromGraphQl(jsonAsString(value, key))); break;
                    case "previewImage": responseData.put(key, value.isJsonNull() ? null : new Image(jsonAsObject(value, key))); break;
                    case "__typename": responseData.put(key, jsonAsString(value, key)); break;
                    default: throw new SchemaViolationError(this, key, value);
                }
            }
        }

        public static Media create(JsonObject fields) throws SchemaViolationError {
            String typeName = fields.getAsJsonPrimitive("__typename").getAsString();
            switch (typeName) {
                case "ExternalVideo": {
                    return new ExternalVideo(fields);
                }
                case "Video": {
                    return new Video(fields);
                }
                default: {
                    return new UnknownMedia(fields);
                }
            }
        }

        public String getGraphQlTypeName() {
            return (String) get("__typename");
        }

        public String getAlt() { return (String) get("alt"); }
        public MediaContentType getMediaContentType() { return (MediaContentType) get("mediaContentType"); }
        public Image getPreviewImage() { return (Image) get("previewImage"); }

        public boolean unwrapsToObject(String key) {
            switch (getFieldName(key)) {
                case "previewImage": return true;
                default: return false;
            }
        }
    }

    public interface MediaConnectionQueryDefinition {
        void define(MediaConnectionQuery _queryBuilder);
    }

    public static class MediaConnectionQuery extends Query<MediaConnectionQuery> {
        MediaConnectionQuery(StringBuilder _queryBuilder) {
            super(_queryBuilder);
        }

        public MediaConnectionQuery edges(MediaEdgeQueryDefinition queryDef) {
            startField("edges");
            _queryBuilder.append('{');
            queryDef.define(new MediaEdgeQuery(_queryBuilder));
            _queryBuilder.append('}');
            return this;
        }

        public MediaConnectionQuery pageInfo(PageInfoQueryDefinition queryDef) {
            startField("pageInfo");
            _queryBuilder.append('{');
            queryDef.define(new PageInfoQuery(_queryBuilder));
            _queryBuilder.append('}');
            return this;
        }
    }

    public static class MediaConnection extends AbstractResponse<MediaConnection> {
        public MediaConnection() {
        }

        public MediaConnection(JsonObject fields) throws SchemaViolationError {
            for (Map.Entry<String, JsonElement> field : fields.entrySet()) {
                String key = field.getKey();
                JsonElement value = field.getValue();
                switch (getFieldName(key)) {
                    case "edges": {
                        List<MediaEdge> list1 = null;
                        if (!value.isJsonNull()) {
                            list1 = new ArrayList<>();
                            for (JsonElement element1 : jsonAsArray(value, key)) {
                                list1.add(element1.isJsonNull() ? null : new MediaEdge(jsonAsObject(element1, key)));
                            }
                        }
                        responseData.put(key, list1);
                        break;
                    }
                    case "pageInfo": responseData.put(key, value.isJsonNull() ? null : new PageInfo(jsonAsObject(value, key))); break;
                    case "__typename": responseData.put(key, jsonAsString(value, key)); break;
                    default: throw new SchemaViolationError(this, key, value);
                }
            }
        }

        public String getGraphQlTypeName() {
            return "MediaConnection";
        }

        public List<MediaEdge> getEdges() { return (List<MediaEdge>) get("edges"); }
        public PageInfo getPageInfo() { return (PageInfo) get("pageInfo"); }

        public boolean unwrapsToObject(String key) {
            switch (getFieldName(key)) {
                case "edges": case "pageInfo": return true;
                default: return false;
            }
        }
    }

    public enum MediaContentType {
        EXTERNAL_VIDEO, IMAGE, MODEL_3D, VIDEO,
        UNKNOWN_VALUE;

        public static MediaContentType fromGraphQl(String value) {
            if (value == null) {
                return null;
            }
            for (MediaContentType code : values()) {
                if (code != UNKNOWN_VALUE && code.name().equals(value)) {
                    return code;
                }
            }
            return UNKNOWN_VALUE;
        }

        public String toString() {
            return this == UNKNOWN_VALUE ? "" : name();
        }
    }

    public interface MediaEdgeQueryDefinition {
        void define(MediaEdgeQuery _queryBuilder);
    }

    public static class MediaEdgeQuery extends Query<MediaEdgeQuery> {
        MediaEdgeQuery(StringBuilder _queryBuilder) {
            super(_queryBuilder);
        }
        public MediaEdgeQuery cursor() { startField("cursor"); return this; }

        public MediaEdgeQuery node(MediaQueryDefinition queryDef) {
            startField("node");
            _queryBuilder.append('{');
            queryDef.define(new MediaQuery(_queryBuilder));
            _queryBuilder.append('}');
            return this;
        }
    }

    public static class MediaEdge extends AbstractResponse<MediaEdge> {
        public MediaEdge() {
        }

        public MediaEdge(JsonObject fields) throws SchemaViolationError {
            for (Map.Entry<String, JsonElement> field : fields.entrySet()) {
                String key = field.getKey();
                JsonElement value = field.getValue();
                switch (getFieldName(key)) {
                    case "cursor": responseData.put(key, value.isJsonNull() ? null : jsonAsString(value, key)); break;
                    case "node": responseData.put(key, value.isJsonNull() ? null : UnknownMedia.create(jsonAsObject(value, key))); break;
                    case "__typename": responseData.put(key, jsonAsString(value, key)); break;
                    default: throw new SchemaViolationError(this, key, value);
                }
            }
        }

        public String getGraphQlTypeName() {
            return "MediaEdge";
        }

        public String getCursor() { return (String) get("cursor"); }
        public Media getNode() { return (Media) get("node"); }

        public boolean unwrapsToObject(String key) {
            switch (getFieldName(key)) {
                case "node": return true;
                default: return false;
            }
        }
    }

    public interface MetafieldQueryDefinition {
        void define(MetafieldQuery _queryBuilder);
    }

    public static class MetafieldQuery extends Query<MetafieldQuery> {
        MetafieldQuery(StringBuilder _queryBuilder) {
            super(_queryBuilder);
            startField("id");
        }
        public MetafieldQuery key() { startField("key"); return this; }
        public MetafieldQuery namespace() { startField("namespace"); return this; }
        public MetafieldQuery value() { startField("value"); return this; }
        public MetafieldQuery valueType() { startField("valueType"); return this; }
    }

    public static class Metafield extends AbstractResponse<Metafield> implements Node {
        public Metafield() {
        }

        public Metafield(JsonObject fields) throws SchemaViolationError {
            for (Map.Entry<String, JsonElement> field : fields.entrySet()) {
                String key = field.getKey();
                JsonElement value = field.getValue();
                switch (getFieldName(key)) {
                    case "id": responseData.put(key, value.isJsonNull() ? null : new ID(jsonAsString(value, key))); break;
                    case "key": case "namespace": case "value": responseData.put(key, value.isJsonNull() ? null : jsonAsString(value, key)); break;
                    case "valueType": responseData.put(key, value.isJsonNull() ? null : MetafieldValueType.fromGraphQl(jsonAsString(value, key))); break;
                    case "__typename": responseData.put(key, jsonAsString(value, key)); break;
                    default: throw new SchemaViolationError(this, key, value);
                }
            }
        }

        public String getGraphQlTypeName() {
            return "Metafield";
        }

        public ID getId() { return (ID) get("id"); }
        public String getKey() { return (String) get("key"); }
        public String getNamespace() { return (String) get("namespace"); }
        public String getValue() { return (String) get("value"); }
        public MetafieldValueType getValueType() { return (MetafieldValueType) get("valueType"); }

        public boolean unwrapsToObject(String key) {
            switch (getFieldName(key)) {
                default: return false;
            }
        }
    }

    public interface MetafieldConnectionQueryDefinition {
        void define(MetafieldConnectionQuery _queryBuilder);
    }

    public static class MetafieldConnectionQuery extends Query<MetafieldConnectionQuery> {
        MetafieldConnectionQuery(StringBuilder _queryBuilder) {
            super(_queryBuilder);
        }

        public MetafieldConnectionQuery edges(MetafieldEdgeQueryDefinition queryDef) {
            startField("edges");
            _queryBuilder.append('{');
            queryDef.define(new MetafieldEdgeQuery(_queryBuilder));
            _queryBuilder.append('}');
            return this;
        }

        public MetafieldConnectionQuery pageInfo(PageInfoQueryDefinition queryDef) {
            startField("pageInfo");
            _queryBuilder.append('{');
            queryDef.define(new PageInfoQuery(_queryBuilder));
            _queryBuilder.append('}');
            return this;
        }
    }

    public static class MetafieldConnection extends AbstractResponse<MetafieldConnection> {
        public MetafieldConnection() {
        }

        public MetafieldConnection(JsonObject fields) throws SchemaViolationError {
            for (Map.Entry<String, JsonElement> field : fields.entrySet()) {
                String key = field.getKey();
                JsonElement value = field.getValue();
                switch (getFieldName(key)) {
                    case "edges": {
                        List<MetafieldEdge> list1 = null;
                        if (!value.isJsonNull()) {
                            list1 = new ArrayList<>();
                            for (JsonElement element1 : jsonAsArray(value, key)) {
                                list1.add(element1.isJsonNull() ? null : new MetafieldEdge(jsonAsObject(element1, key)));
                            }
                        }
                        responseData.put(key, list1);
                        break;
                    }
                    case "pageInfo": responseData.put(key, value.isJsonNull() ? null : new PageInfo(jsonAsObject(value, key))); break;
                    case "__typename": responseData.put(key, jsonAsString(value, key)); break;
                    default: throw new SchemaViolationError(this, key, value);
                }
            }
        }

        public String getGraphQlTypeName() {
            return "MetafieldConnection";
        }

        public List<MetafieldEdge> getEdges() { return (List<MetafieldEdge>) get("edges"); }
        public PageInfo getPageInfo() { return (PageInfo) get("pageInfo"); }

        public boolean unwrapsToObject(String key) {
            switch (getFieldName(key)) {
                case "edges": case "pageInfo": return true;
                default: return false;
            }
        }
    }

    public interface MetafieldEdgeQueryDefinition {
        void define(MetafieldEdgeQuery _queryBuilder);
    }

    public static class MetafieldEdgeQuery extends Query<MetafieldEdgeQuery> {
        MetafieldEdgeQuery(StringBuilder _queryBuilder) {
            super(_queryBuilder);
        }
        public MetafieldEdgeQuery cursor() { startField("cursor"); return this; }

        public MetafieldEdgeQuery node(MetafieldQueryDefinition queryDef) {
            startField("node");
            _queryBuilder.append('{');
            queryDef.define(new MetafieldQuery(_queryBuilder));
            _queryBuilder.append('}');
            return this;
        }
    }

    public static class MetafieldEdge extends AbstractResponse<MetafieldEdge> {
        public MetafieldEdge() {
        }

        public MetafieldEdge(JsonObject fields) throws SchemaViolationError {
            for (Map.Entry<String, JsonElement> field : fields.entrySet()) {
                String key = field.getKey();
                JsonElement value = field.getValue();
                switch (getFieldName(key)) {
                    case "cursor": responseData.put(key, value.isJsonNull() ? null : jsonAsString(value, key)); break;
                    case "node": responseData.put(key, value.isJsonNull() ? null : new Metafield(jsonAsObject(value, key))); break;
                    case "__typename": responseData.put(key, jsonAsString(value, key)); break;
                    default: throw new SchemaViolationError(this, key, value);
                }
            }
        }

        public String getGraphQlTypeName() {
            return "MetafieldEdge";
        }

        public String getCursor() { return (String) get("cursor"); }
        public Metafield getNode() { return (Metafield) get("node"); }

        public boolean unwrapsToObject(String key) {
            switch (getFieldName(key)) {
                case "node": return true;
                default: return false;
            }
        }
    }

    public enum MetafieldValueType {
        INTEGER, JSON_STRING, STRING,
        UNKNOWN_VALUE;

        public static MetafieldValueType fromGraphQl(String value) {
            if (value == null) {
                return null;
            }
            for (MetafieldValueType code : values()) {
                if (code != UNKNOWN_VALUE && code.name().equals(value)) {
                    return code;
                }
            }
            return UNKNOWN_VALUE;
        }

        public String toString() {
            return this == UNKNOWN_VALUE ? "" : name();
        }
    }

    public static class MoneyInput implements Serializable {
        private String amount;
        private CurrencyCode currencyCode;

        public MoneyInput(String amount, CurrencyCode currencyCode) {
            this.amount = amount;
            this.currencyCode = currencyCode;
        }

        public String getAmount() {
            return amount;
        }

        public CurrencyCode getCurrencyCode() {
            return currencyCode;
        }

        public void appendTo(StringBuilder _queryBuilder) {
            String separator = "";
            _queryBuilder.append('{');

            _queryBuilder.append(separator);
            separator = ",";
            _queryBuilder.append("amount:");
            Query.appendQuotedString(_queryBuilder, amount.toString());

            _queryBuilder.append(separator);
            separator = ",";
            _queryBuilder.append("currencyCode:");
            _queryBuilder.append(currencyCode.toString());

            _queryBuilder.append('}');
        }
    }

    public interface MoneyV2QueryDefinition {
        void define(MoneyV2Query _queryBuilder);
    }

    public static class MoneyV2Query extends Query<MoneyV2Query> {
        MoneyV2Query(StringBuilder _queryBuilder) {
            super(_queryBuilder);
        }
        public MoneyV2Query amount() { startField("amount"); return this; }
        public MoneyV2Query currencyCode() { startField("currencyCode"); return this; }
    }

    public static class MoneyV2 extends AbstractResponse<MoneyV2> {
        public MoneyV2() {
        }

        public MoneyV2(JsonObject fields) throws SchemaViolationError {
            for (Map.Entry<String, JsonElement> field : fields.entrySet()) {
                String key = field.getKey();
                JsonElement value = field.getValue();
                switch (getFieldName(key)) {
                    case "amount": responseData.put(key, value.isJsonNull() ? null : jsonAsString(value, key)); break;
                    case "currencyCode": responseData.put(key, value.isJsonNull() ? null : CurrencyCode.fromGraphQl(jsonAsString(value, key))); break;
                    case "__typename": responseData.put(key, jsonAsString(value, key)); break;
                    default: throw new SchemaViolationError(this, key, value);
                }
            }
        }

        public String getGraphQlTypeName() {
            return "MoneyV2";
        }

        public String getAmount() { return (String) get("amount"); }
        public CurrencyCode getCurrencyCode() { return (CurrencyCode) get("currencyCode"); }

        public boolean unwrapsToObject(String key) {
            switch (getFieldName(key)) {
                default: return false;
            }
        }
    }

    public interface MutationQueryDefinition {
        void define(MutationQuery _queryBuilder);
    }

    public static class MutationQuery extends Query<MutationQuery> {
        MutationQuery(StringBuilder _queryBuilder) {
            super(_queryBuilder);
        }

        public MutationQuery checkoutAttributesUpdateV2(ID checkoutId, CheckoutAttributesUpdateV2Input input, CheckoutAttributesUpdateV2PayloadQueryDefinition queryDef) {
            startField("checkoutAttributesUpdateV2");
            _queryBuilder.append("(checkoutId:");
            Query.appendQuotedString(_queryBuilder, checkoutId.toString());
            _queryBuilder.append(",input:");
            input.appendTo(_queryBuilder);
            _queryBuilder.append(')');
            _queryBuilder.append('{');
            queryDef.define(new CheckoutAttributesUpdateV2PayloadQuery(_queryBuilder));
            _queryBuilder.append('}');
            return this;
        }

        public MutationQuery checkoutCompleteFree(ID checkoutId, CheckoutCompleteFreePayloadQueryDefinition queryDef) {
            startField("checkoutCompleteFree");
            _queryBuilder.append("(checkoutId:");
            Query.appendQuotedString(_queryBuilder, checkoutId.toString());
            _queryBuilder.append(')');
            _queryBuilder.append('{');
            queryDef.define(new CheckoutCompleteFreePayloadQuery(_queryBuilder));
            _queryBuilder.append('}');
            return this;
        }

        public MutationQuery checkoutCompleteWithCreditCardV2(ID checkoutId, CreditCardPaymentInputV2 payment, CheckoutCompleteWithCreditCardV2PayloadQueryDefinition queryDef) {
            startField("checkoutCompleteWithCreditCardV2");
            _queryBuilder.append("(checkoutId:");
            Query.appendQuotedString(_queryBuilder, checkoutId.toString());
            _queryBuilder.append(",payment:");
            payment.appendTo(_queryBuilder);
            _queryBuilder.append(')');
            _queryBuilder.append('{');
            queryDef.define(new CheckoutCompleteWithCreditCardV2PayloadQuery(_queryBuilder));
            _queryBuilder.append('}');
            return this;
        }

        public MutationQuery checkoutCreate(CheckoutCreateInput input, CheckoutCreatePayloadQueryDefinition queryDef) {
            startField("checkoutCreate");
            _queryBuilder.append("(input:");
            input.appendTo(_queryBuilder);
            _queryBuilder.append(')');
            _queryBuilder.append('{');
            queryDef.define(new CheckoutCreatePayloadQuery(_queryBuilder));
            _queryBuilder.append('}');
            return this;
        }

        public MutationQuery checkoutDiscountCodeApplyV2(String discountCode, ID checkoutId, CheckoutDiscountCodeApplyV2PayloadQueryDefinition queryDef) {
            startField("checkoutDiscountCodeApplyV2");
            _queryBuilder.append("(discountCode:");
            Query.appendQuotedString(_queryBuilder, discountCode.toString());
            _queryBuilder.append(",checkoutId:");
            Query.appendQuotedString(_queryBuilder, checkoutId.toString());
            _queryBuilder.append(')');
            _queryBuilder.append('{');
            queryDef.define(new CheckoutDiscountCodeApplyV2PayloadQuery(_queryBuilder));
            _queryBuilder.append('}');
            return this;
        }

        public MutationQuery checkoutDiscountCodeRemove(ID checkoutId, CheckoutDiscountCodeRemovePayloadQueryDefinition queryDef) {
            startField("checkoutDiscountCodeRemove");
            _queryBuilder.append("(checkoutId:");
            Query.appendQuotedString(_queryBuilder, checkoutId.toString());
            _queryBuilder.append(')');
            _queryBuilder.append('{');
            queryDef.define(new CheckoutDiscountCodeRemovePayloadQuery(_queryBuilder));
            _queryBuilder.append('}');
            return this;
        }

        public MutationQuery checkoutEmailUpdateV2(ID checkoutId, String email, CheckoutEmailUpdateV2PayloadQueryDefinition queryDef) {
            startField("checkoutEmailUpdateV2");
            _queryBuilder.append("(checkoutId:");
            Query.appendQuotedString(_queryBuilder, checkoutId.toString());
            _queryBuilder.append(",email:");
            Query.appendQuotedString(_queryBuilder, email.toString());
            _queryBuilder.append(')');
            _queryBuilder.append('{');
            queryDef.define(new CheckoutEmailUpdateV2PayloadQuery(_queryBuilder));
            _queryBuilder.append('}');
            return this;
        }

        public MutationQuery checkoutGiftCardRemoveV2(ID appliedGiftCardId, ID checkoutId, CheckoutGiftCardRemoveV2PayloadQueryDefinition queryDef) {
            startField("checkoutGiftCardRemoveV2");
            _queryBuilder.append("(appliedGiftCardId:");
            Query.appendQuotedString(_queryBuilder, appliedGiftCardId.toString());
            _queryBuilder.append(",checkoutId:");
            Query.appendQuotedString(_queryBuilder, checkoutId.toString());
            _queryBuilder.append(')');
            _queryBuilder.append('{');
            queryDef.define(new CheckoutGiftCardRemoveV2PayloadQuery(_queryBuilder));
            _queryBuilder.append('}');
            return this;
        }

        public MutationQuery checkoutGiftCardsAppend(List<String> giftCardCodes, ID checkoutId, CheckoutGiftCardsAppendPayloadQueryDefinition queryDef) {
            startField("checkoutGiftCardsAppend");
            _queryBuilder.append("(giftCardCodes:");
            _queryBuilder.append('[');
            {
                String listSeperator5 = "";
                for (String item5 : giftCardCodes) {
                    _queryBuilder.append(listSeperator5);
                    listSeperator5 = ",";
                    Query.appendQuotedString(_queryBuilder, item5.toString());
                }
            }
            _queryBuilder.append(']');
            _queryBuilder.append(",checkoutId:");
            Query.appendQuotedString(_queryBuilder, checkoutId.toString());
            _queryBuilder.append(')');
            _queryBuilder.append('{');
            queryDef.define(new CheckoutGiftCardsAppendPayloadQuery(_queryBuilder));
            _queryBuilder.append('}');
            return this;
        }

        public MutationQuery checkoutLineItemsReplace(List<CheckoutLineItemInput> lineItems, ID checkoutId, CheckoutLineItemsReplacePayloadQueryDefinition queryDef) {
            startField("checkoutLineItemsReplace");
            _queryBuilder.append("(lineItems:");
            _queryBuilder.append('[');
            {
                String listSeperator6 = "";
                for (CheckoutLineItemInput item6 : lineItems) {
                    _queryBuilder.append(listSeperator6);
                    listSeperator6 = ",";
                    item6.appendTo(_queryBuilder);
                }
            }
            _queryBuilder.append(']');
            _queryBuilder.append(",checkoutId:");
            Query.appendQuotedString(_queryBuilder, checkoutId.toString());
            _queryBuilder.append(')');
            _queryBuilder.append('{');
            queryDef.define(new CheckoutLineItemsReplacePayloadQuery(_queryBuilder));
            _queryBuilder.append('}');
            return this;
        }

        public MutationQuery checkoutShippingAddressUpdateV2(MailingAddressInput shippingAddress, ID checkoutId, CheckoutShippingAddressUpdateV2PayloadQueryDefinition queryDef) {
            startField("checkoutShippingAddressUpdateV2");
            _queryBuilder.append("(shippingAddress:");
            shippingAddress.appendTo(_queryBuilder);
            _queryBuilder.append(",checkoutId:");
            Query.appendQuotedString(_queryBuilder, checkoutId.toString());
            _queryBuilder.append(')');
            _queryBuilder.append('{');
            queryDef.define(new CheckoutShippingAddressUpdateV2PayloadQuery(_queryBuilder));
            _queryBuilder.append('}');
            return this;
        }

        public MutationQuery checkoutShippingLineUpdate(ID checkoutId, String shippingRateHandle, CheckoutShippingLineUpdatePayloadQueryDefinition queryDef) {
            startField("checkoutShippingLineUpdate");
            _queryBuilder.append("(checkoutId:");
            Query.appendQuotedString(_queryBuilder, checkoutId.toString());
            _queryBuilder.append(",shippingRateHandle:");
            Query.appendQuotedString(_queryBuilder, shippingRateHandle.toString());
            _queryBuilder.append(')');
            _queryBuilder.append('{');
            queryDef.define(new CheckoutShippingLineUpdatePayloadQuery(_queryBuilder));
            _queryBuilder.append('}');
            return this;
        }

        public MutationQuery customerAccessTokenCreate(CustomerAccessTokenCreateInput input, CustomerAccessTokenCreatePayloadQueryDefinition queryDef) {
            startField("customerAccessTokenCreate");
            _queryBuilder.append("(input:");
            input.appendTo(_queryBuilder);
            _queryBuilder.append(')');
            _queryBuilder.append('{');
            queryDef.define(new CustomerAccessTokenCreatePayloadQuery(_queryBuilder));
            _queryBuilder.append('}');
            return this;
        }

        public MutationQuery customerCreate(CustomerCreateInput input, CustomerCreatePayloadQueryDefinition queryDef) {
            startField("customerCreate");
            _queryBuilder.append("(input:");
            input.appendTo(_queryBuilder);
            _queryBuilder.append(')');
            _queryBuilder.append('{');
            queryDef.define(new CustomerCreatePayloadQuery(_queryBuilder));
            _queryBuilder.append('}');
            return this;
        }

        public MutationQuery customerRecover(String email, CustomerRecoverPayloadQueryDefinition queryDef) {
            startField("customerRecover");
            _queryBuilder.append("(email:");
            Query.appendQuotedString(_queryBuilder, email.toString());
            _queryBuilder.append(')');
            _queryBuilder.append('{');
            queryDef.define(new CustomerRecoverPayloadQuery(_queryBuilder));
            _queryBuilder.append('}');
            return this;
        }

        public String toString() {
            return _queryBuilder.toString();
        }
    }

    public static class Mutation extends AbstractResponse<Mutation> {
        public Mutation() {
        }

        public Mutation(JsonObject fields) throws SchemaViolationError {
            for (Map.Entry<String, JsonElement> field : fields.entrySet()) {
                String key = field.getKey();
                JsonElement value = field.getValue();
                switch (getFieldName(key)) {
                    case "checkoutAttributesUpdateV2": responseData.put(key, value.isJsonNull() ? null : new CheckoutAttributesUpdateV2Payload(jsonAsObject(value, key))); break;
                    case "checkoutCompleteFree": responseData.put(key, value.isJsonNull() ? null : new CheckoutCompleteFreePayload(jsonAsObject(value, key))); break;
                    case "checkoutCompleteWithCreditCardV2": responseData.put(key, value.isJsonNull() ? null : new CheckoutCompleteWithCreditCardV2Payload(jsonAsObject(value, key))); break;
                    case "checkoutCreate": responseData.put(key, value.isJsonNull() ? null : new CheckoutCreatePayload(jsonAsObject(value, key))); break;
                    case "checkoutDiscountCodeApplyV2": responseData.put(key, value.isJsonNull() ? null : new CheckoutDiscountCodeApplyV2Payload(jsonAsObject(value, key))); break;
                    case "checkoutDiscountCodeRemove": responseData.put(key, value.isJsonNull() ? null : new CheckoutDiscountCodeRemovePayload(jsonAsObject(value, key))); break;
                    case "checkoutEmailUpdateV2": responseData.put(key, value.isJsonNull() ? null : new CheckoutEmailUpdateV2Payload(jsonAsObject(value, key))); break;
                    case "checkoutGiftCardRemoveV2": responseData.put(key, value.isJsonNull() ? null : new CheckoutGiftCardRemoveV2Payload(jsonAsObject(value, key))); break;
                    case "checkoutGiftCardsAppend": responseData.put(key, value.isJsonNull() ? null : new CheckoutGiftCardsAppendPayload(jsonAsObject(value, key))); break;
                    case "checkoutLineItemsReplace": responseData.put(key, value.isJsonNull() ? null : new CheckoutLineItemsReplacePayload(jsonAsObject(value, key))); break;
                    case "checkoutShippingAddressUpdateV2": responseData.put(key, value.isJsonNull() ? null : new CheckoutShippingAddressUpdateV2Payload(jsonAsObject(value, key))); break;
                    case "checkoutShippingLineUpdate": responseData.put(key, value.isJsonNull() ? null : new CheckoutShippingLineUpdatePayload(jsonAsObject(value, key))); break;
                    case "customerAccessTokenCreate": responseData.put(key, value.isJsonNull() ? null : new CustomerAccessTokenCreatePayload(jsonAsObject(value, key))); break;
                    case "customerCreate": responseData.put(key, value.isJsonNull() ? null : new CustomerCreatePayload(jsonAsObject(value, key))); break;
                    case "customerRecover": responseData.put(key, value.isJsonNull() ? null : new CustomerRecoverPayload(jsonAsObject(value, key))); break;
                    case "__typename": responseData.put(key, jsonAsString(value, key)); break;
                    default: throw new SchemaViolationError(this, key, value);
                }
            }
        }

        public String getGraphQlTypeName() {
            return "Mutation";
        }

        public CheckoutAttributesUpdateV2Payload getCheckoutAttributesUpdateV2() { return (CheckoutAttributesUpdateV2Payload) get("checkoutAttributesUpdateV2"); }
        public CheckoutCompleteFreePayload getCheckoutCompleteFree() { return (CheckoutCompleteFreePayload) get("checkoutCompleteFree"); }
        public CheckoutCompleteWithCreditCardV2Payload getCheckoutCompleteWithCreditCardV2() { return (CheckoutCompleteWithCreditCardV2Payload) get("checkoutCompleteWithCreditCardV2"); }
        public CheckoutCreatePayload getCheckoutCreate() { return (CheckoutCreatePayload) get("checkoutCreate"); }
        public CheckoutDiscountCodeApplyV2Payload getCheckoutDiscountCodeApplyV2() { return (CheckoutDiscountCodeApplyV2Payload) get("checkoutDiscountCodeApplyV2"); }
        public CheckoutDiscountCodeRemovePayload getCheckoutDiscountCodeRemove() { return (CheckoutDiscountCodeRemovePayload) get("checkoutDiscountCodeRemove"); }
        public CheckoutEmailUpdateV2Payload getCheckoutEmailUpdateV2() { return (CheckoutEmailUpdateV2Payload) get("checkoutEmailUpdateV2"); }
        public CheckoutGiftCardRemoveV2Payload getCheckoutGiftCardRemoveV2() { return (CheckoutGiftCardRemoveV2Payload) get("checkoutGiftCardRemoveV2"); }
        public CheckoutGiftCardsAppendPayload getCheckoutGiftCardsAppend() { return (CheckoutGiftCardsAppendPayload) get("checkoutGiftCardsAppend"); }
        public CheckoutLineItemsReplacePayload getCheckoutLineItemsReplace() { return (CheckoutLineItemsReplacePayload) get("checkoutLineItemsReplace"); }
        public CheckoutShippingAddressUpdateV2Payload getCheckoutShippingAddressUpdateV2() { return (CheckoutShippingAddressUpdateV2Payload) get("checkoutShippingAddressUpdateV2"); }
        public CheckoutShippingLineUpdatePayload getCheckoutShippingLineUpdate() { return (CheckoutShippingLineUpdatePayload) get("checkoutShippingLineUpdate"); }
        public CustomerAccessTokenCreatePayload getCustomerAccessTokenCreate() { return (CustomerAccessTokenCreatePayload) get("customerAccessTokenCreate"); }
        public CustomerCreatePayload getCustomerCreate() { return (CustomerCreatePayload) get("customerCreate"); }
        public CustomerRecoverPayload getCustomerRecover() { return (CustomerRecoverPayload) get("customerRecover"); }

        public boolean unwrapsToObject(String key) {
            switch (getFieldName(key)) {
                case "checkoutAttributesUpdateV2": case "checkoutCompleteFree": case "checkoutCompleteWithCreditCardV2": case "checkoutCreate": case "checkoutDiscountCodeApplyV2": case "checkoutDiscountCodeRemove": case "checkoutEmailUpdateV2": case "checkoutGiftCardRemoveV2": case "checkoutGiftCardsAppend": case "checkoutLineItemsReplace": case "checkoutShippingAddressUpdateV2": case "checkoutShippingLineUpdate": case "customerAccessTokenCreate": case "customerCreate": case "customerRecover": return true;
                default: return false;
            }
        }
    }

    public interface NodeQueryDefinition {
        void define(NodeQuery _queryBuilder);
    }

    public static class NodeQuery extends Query<NodeQuery> {
        NodeQuery(StringBuilder _queryBuilder) {
            super(_queryBuilder);
            startField("__typename");
            startField("id");
        }

        public NodeQuery onCheckout(CheckoutQueryDefinition queryDef) {
            startInlineFragment("Checkout");
            queryDef.define(new CheckoutQuery(_queryBuilder));
            _queryBuilder.append('}');
            return this;
        }

        public NodeQuery onCollection(CollectionQueryDefinition queryDef) {
            startInlineFragment("Collection");
            queryDef.define(new CollectionQuery(_queryBuilder));
            _queryBuilder.append('}');
            return this;
        }

        public NodeQuery onOrder(OrderQueryDefinition queryDef) {
            startInlineFragment("Order");
            queryDef.define(new OrderQuery(_queryBuilder));
            _queryBuilder.append('}');
            return this;
        }

        public NodeQuery onPayment(PaymentQueryDefinition queryDef) {
            startInlineFragment("Payment");
            queryDef.define(new PaymentQuery(_queryBuilder));
            _queryBuilder.append('}');
            return this;
        }

        public NodeQuery onProduct(ProductQueryDefinition queryDef) {
            startInlineFragment("Product");
            queryDef.define(new ProductQuery(_queryBuilder));
            _queryBuilder.append('}');
            return this;
        }

        public NodeQuery onProductVariant(ProductVariantQueryDefinition queryDef) {
            startInlineFragment("ProductVariant");
            queryDef.define(new ProductVariantQuery(_queryBuilder));
            _queryBuilder.append('}');
            return this;
        }
    }

    public interface Node extends com.shopify.graphql.support.Node {
        String getGraphQlTypeName();

        ID getId();
    }

    public static class UnknownNode extends AbstractResponse<UnknownNode> implements Node {
        public UnknownNode() {
        }

        public UnknownNode(JsonObject fields) throws SchemaViolationError {
            for (Map.Entry<String, JsonElement> field : fields.entrySet()) {
                String key = field.getKey();
                JsonElement value = field.getValue();
                switch (getFieldName(key)) {
                    case "id": responseData.put(key, value.isJsonNull() ? null : new ID(jsonAsString(value, key))); break;
                    case "__typename": responseData.put(key, jsonAsString(value, key)); break;
                    default: throw new SchemaViolationError(this, key, value);
                }
            }
        }

        public static Node create(JsonObject fields) throws SchemaViolationError {
            String typeName = fields.getAsJsonPrimitive("__typename").getAsString();
            switch (typeName) {
                case "AppliedGiftCard": {
                    return new AppliedGiftCard(fields);
                }
                case "Checkout": {
                    return new Checkout(fields);
                }
                case "CheckoutLineItem": {
                    return new CheckoutLineItem(fields);
                }
                case "Collection": {
                    return new Collection(fields);
                }
                case "ExternalVideo": {
                    return new ExternalVideo(fields);
                }
                case "MailingAddress": {
                    return new MailingAddress(fields);
                }
                case "Metafield": {
                    return new Metafield(fields);
                }
                case "Order": {
                    return new Order(fields);
                }
                case "Payment": {
                    return new Payment(fields);
                }
                case "Product": {
                    return new Product(fields);
                }
                case "ProductOption": {
                    return new ProductOption(fields);
                }
                case "ProductVariant": {
                    return new ProductVariant(fields);
                }
                case "Video": {
                    return new Video(fields);
                }
                default: {
                    return new UnknownNode(fields);
                }
            }
        }

        public String getGraphQlTypeName() {
            return (String) get("__typename");
        }

        public ID getId() { return (ID) get("id"); }

        public boolean unwrapsToObject(String key) {
            switch (getFieldName(key)) {
                default: return false;
            }
        }
    }

    public interface OrderQueryDefinition {
        void define(OrderQuery _queryBuilder);
    }

    public static class OrderQuery extends Query<OrderQuery> {
        OrderQuery(StringBuilder _queryBuilder) {
            super(_queryBuilder);
            startField("id");
        }
        public OrderQuery customerUrl() { startField("customerUrl"); return this; }

        public class LineItemsArguments extends Arguments {
            LineItemsArguments(StringBuilder _queryBuilder) {
                super(_queryBuilder, true);
            }

            public LineItemsArguments first(Integer value) {
                if (value != null) {
                    startArgument("first");
                    _queryBuilder.append(value);
                }
                return this;
            }
        }

        public interface LineItemsArgumentsDefinition {
            void define(LineItemsArguments args);
        }

        public OrderQuery lineItems(OrderLineItemConnectionQueryDefinition queryDef) {
            return lineItems(args -> {}, queryDef);
        }

        public OrderQuery lineItems(LineItemsArgumentsDefinition argsDef, OrderLineItemConnectionQueryDefinition queryDef) {
            startField("lineItems");
            LineItemsArguments args = new LineItemsArguments(_queryBuilder);
            argsDef.define(args);
            LineItemsArguments.end(args);
            _queryBuilder.append('{');
            queryDef.define(new OrderLineItemConnectionQuery(_queryBuilder));
            _queryBuilder.append('}');
            return this;
        }
        public OrderQuery orderNumber() { startField("orderNumber"); return this; }
        public OrderQuery processedAt() { startField("processedAt"); return this; }
        public OrderQuery statusUrl() { startField("statusUrl"); return this; }

        public OrderQuery totalPriceV2(MoneyV2QueryDefinition queryDef) {
            startField("totalPriceV2");
            _queryBuilder.append('{');
            queryDef.define(new MoneyV2Query(_queryBuilder));
            _queryBuilder.append('}');
            return this;
        }
    }

    public static class Order extends AbstractResponse<Order> implements Node {
        public Order() {
        }

        public Order(JsonObject fields) throws SchemaViolationError {
            for (Map.Entry<String, JsonElement> field : fields.entrySet()) {
                String key = field.getKey();
                JsonElement value = field.getValue();
                switch (getFieldName(key)) {
                    case "customerUrl": case "processedAt": case "statusUrl": responseData.put(key, value.isJsonNull() ? null : jsonAsString(value, key)); break;
                    case "id": responseData.put(key, value.isJsonNull() ? null : new ID(jsonAsString(value, key))); break;
                    case "lineItems": responseData.put(key, value.isJsonNull() ? null : new OrderLineItemConnection(jsonAsObject(value, key))); break;
                    case "orderNumber": responseData.put(key, value.isJsonNull() ? null : jsonAsInteger(value, key)); break;
                    case "totalPriceV2": responseData.put(key, value.isJsonNull() ? null : new MoneyV2(jsonAsObject(value, key))); break;
                    case "__typename": responseData.put(key, jsonAsString(value, key)); break;
                    default: throw new SchemaViolationError(this, key, value);
                }
            }
        }

        public String getGraphQlTypeName() {
            return "Order";
        }

        public String getCustomerUrl() { return (String) get("customerUrl"); }
        public ID getId() { return (ID) get("id"); }
        public OrderLineItemConnection getLineItems() { return (OrderLineItemConnection) get("lineItems"); }
        public Integer getOrderNumber() { return (Integer) get("orderNumber"); }
        public String getProcessedAt() { return (String) get("processedAt"); }
        public String getStatusUrl() { return (String) get("statusUrl"); }
        public MoneyV2 getTotalPriceV2() { return (MoneyV2) get("totalPriceV2"); }

        public boolean unwrapsToObject(String key) {
            switch (getFieldName(key)) {
                case "lineItems": case "totalPriceV2": return true;
                default: return false;
            }
        }
    }

    public interface OrderConnectionQueryDefinition {
        void define(OrderConnectionQuery _queryBuilder);
    }

    public static class OrderConnectionQuery extends Query<OrderConnectionQuery> {
        OrderConnectionQuery(StringBuilder _queryBuilder) {
            super(_queryBuilder);
        }

        public OrderConnectionQuery edges(OrderEdgeQueryDefinition queryDef) {
            startField("edges");
            _queryBuilder.append('{');
            queryDef.define(new OrderEdgeQuery(_queryBuilder));
            _queryBuilder.append('}');
            return this;
        }

        public OrderConnectionQuery pageInfo(PageInfoQueryDefinition queryDef) {
            startField("pageInfo");
            _queryBuilder.append('{');
            queryDef.define(new PageInfoQuery(_queryBuilder));
            _queryBuilder.append('}');
            return this;
        }
    }

    public static class OrderConnection extends AbstractResponse<OrderConnection> {
        public OrderConnection() {
        }

        public OrderConnection(JsonObject fields) throws SchemaViolationError {
            for (Map.Entry<String, JsonElement> field : fields.entrySet()) {
                String key = field.getKey();
                JsonElement value = field.getValue();
                switch (getFieldName(key)) {
                    case "edges": {
                        List<OrderEdge> list1 = null;
                        if (!value.isJsonNull()) {
                            list1 = new ArrayList<>();
                            for (JsonElement element1 : jsonAsArray(value, key)) {
                                list1.add(element1.isJsonNull() ? null : new OrderEdge(jsonAsObject(element1, key)));
                            }
                        }
                        responseData.put(key, list1);
                        break;
                    }
                    case "pageInfo": responseData.put(key, value.isJsonNull() ? null : new PageInfo(jsonAsObject(value, key))); break;
                    case "__typename": responseData.put(key, jsonAsString(value, key)); break;
                    default: throw new SchemaViolationError(this, key, value);
                }
            }
        }

        public String getGraphQlTypeName() {
            return "OrderConnection";
        }

        public List<OrderEdge> getEdges() { return (List<OrderEdge>) get("edges"); }
        public PageInfo getPageInfo() { return (PageInfo) get("pageInfo"); }

        public boolean unwrapsToObject(String key) {
            switch (getFieldName(key)) {
                case "edges": case "pageInfo": return true;
                default: return false;
            }
        }
    }

    public interface OrderEdgeQueryDefinition {
        void define(OrderEdgeQuery _queryBuilder);
    }

    public static class OrderEdgeQuery extends Query<OrderEdgeQuery> {
        OrderEdgeQuery(StringBuilder _queryBuilder) {
            super(_queryBuilder);
        }
        public OrderEdgeQuery cursor() { startField("cursor"); return this; }

        public OrderEdgeQuery node(OrderQueryDefinition queryDef) {
            startField("node");
            _queryBuilder.append('{');
            queryDef.define(new OrderQuery(_queryBuilder));
            _queryBuilder.append('}');
            return this;
        }
    }

    public static class OrderEdge extends AbstractResponse<OrderEdge> {
        public OrderEdge() {
        }

        public OrderEdge(JsonObject fields) throws SchemaViolationError {
            for (Map.Entry<String, JsonElement> field : fields.entrySet()) {
                String key = field.getKey();
                JsonElement value = field.getValue();
                switch (getFieldName(key)) {
                    case "cursor": responseData.put(key, value.isJsonNull() ? null : jsonAsString(value, key)); break;
                    case "node": responseData.put(key, value.isJsonNull() ? null : new Order(jsonAsObject(value, key))); break;
                    case "__typename": responseData.put(key, jsonAsString(value, key)); break;
                    default: throw new SchemaViolationError(this, key, value);
                }
            }
        }

        public String getGraphQlTypeName() {
            return "OrderEdge";
        }

        public String getCursor() { return (String) get("cursor"); }
        public Order getNode() { return (Order) get("node"); }

        public boolean unwrapsToObject(String key) {
            switch (getFieldName(key)) {
                case "node": return true;
                default: return false;
            }
        }
    }

    public interface OrderLineItemQueryDefinition {
        void define(OrderLineItemQuery _queryBuilder);
    }

    public static class OrderLineItemQuery extends Query<OrderLineItemQuery> {
        OrderLineItemQuery(StringBuilder _queryBuilder) {
            super(_queryBuilder);
        }
        public OrderLineItemQuery quantity() { startField("quantity"); return this; }
        public OrderLineItemQuery title() { startField("title"); return this; }
    }

    public static class OrderLineItem extends AbstractResponse<OrderLineItem> {
        public OrderLineItem() {
        }

        public OrderLineItem(JsonObject fields) throws SchemaViolationError {
            for (Map.Entry<String, JsonElement> field : fields.entrySet()) {
                String key = field.getKey();
                JsonElement value = field.getValue();
                switch (getFieldName(key)) {
                    case "quantity": responseData.put(key, value.isJsonNull() ? null : jsonAsInteger(value, key)); break;
                    case "title": responseData.put(key, value.isJsonNull() ? null : jsonAsString(value, key)); break;
                    case "__typename": responseData.put(key, jsonAsString(value, key)); break;
                    default: throw new SchemaViolationError(this, key, value);
                }
            }
        }

        public String getGraphQlTypeName() {
            return "OrderLineItem";
        }

        public Integer getQuantity() { return (Integer) get("quantity"); }
        public String getTitle() { return (String) get("title"); }

        public boolean unwrapsToObject(String key) {
            switch (getFieldName(key)) {
                default: return false;
            }
        }
    }

    public interface OrderLineItemConnectionQueryDefinition {
        void define(OrderLineItemConnectionQuery _queryBuilder);
    }

    public static class OrderLineItemConnectionQuery extends Query<OrderLineItemConnectionQuery> {
        OrderLineItemConnectionQuery(StringBuilder _queryBuilder) {
            super(_queryBuilder);
        }

        public OrderLineItemConnectionQuery edges(OrderLineItemEdgeQueryDefinition queryDef) {
            startField("edges");
            _queryBuilder.append('{');
            queryDef.define(new OrderLineItemEdgeQuery(_queryBuilder));
            _queryBuilder.append('}');
            return this;
        }

        public OrderLineItemConnectionQuery pageInfo(PageInfoQueryDefinition queryDef) {
            startField("pageInfo");
            _queryBuilder.append('{');
            queryDef.define(new PageInfoQuery(_queryBuilder));
            _queryBuilder.append('}');
            return this;
        }
    }

    public static class OrderLineItemConnection extends AbstractResponse<OrderLineItemConnection> {
        public OrderLineItemConnection() {
        }

        public OrderLineItemConnection(JsonObject fields) throws SchemaViolationError {
            for (Map.Entry<String, JsonElement> field : fields.entrySet()) {
                String key = field.getKey();
                JsonElement value = field.getValue();
                switch (getFieldName(key)) {
                    case "edges": {
                        List<OrderLineItemEdge> list1 = null;
                        if (!value.isJsonNull()) {
                            list1 = new ArrayList<>();
                            for (JsonElement element1 : jsonAsArray(value, key)) {
                                list1.add(element1.isJsonNull() ? null : new OrderLineItemEdge(jsonAsObject(element1, key)));
                            }
                        }
                        responseData.put(key, list1);
                        break;
                    }
                    case "pageInfo": responseData.put(key, value.isJsonNull() ? null : new PageInfo(jsonAsObject(value, key))); break;
                    case "__typename": responseData.put(key, jsonAsString(value, key)); break;
                    default: throw new SchemaViolationError(this, key, value);
                }
            }
        }

        public String getGraphQlTypeName() {
            return "OrderLineItemConnection";
        }

        public List<OrderLineItemEdge> getEdges() { return (List<OrderLineItemEdge>) get("edges"); }
        public PageInfo getPageInfo() { return (PageInfo) get("pageInfo"); }

        public boolean unwrapsToObject(String key) {
            switch (getFieldName(key)) {
                case "edges": case "pageInfo": return true;
                default: return false;
            }
        }
    }

    public interface OrderLineItemEdgeQueryDefinition {
        void define(OrderLineItemEdgeQuery _queryBuilder);
    }

    public static class OrderLineItemEdgeQuery extends Query<OrderLineItemEdgeQuery> {
        OrderLineItemEdgeQuery(StringBuilder _queryBuilder) {
            super(_queryBuilder);
        }
        public OrderLineItemEdgeQuery cursor() { startField("cursor"); return this; }

        public OrderLineItemEdgeQuery node(OrderLineItemQueryDefinition queryDef) {
            startField("node");
            _queryBuilder.append('{');
            queryDef.define(new OrderLineItemQuery(_queryBuilder));
            _queryBuilder.append('}');
            return this;
        }
    }

    public static class OrderLineItemEdge extends AbstractResponse<OrderLineItemEdge> {
        public OrderLineItemEdge() {
        }

        public OrderLineItemEdge(JsonObject fields) throws SchemaViolationError {
            for (Map.Entry<String, JsonElement> field : fields.entrySet()) {
                String key = field.getKey();
                JsonElement value = field.getValue();
                switch (getFieldName(key)) {
                    case "cursor": responseData.put(key, value.isJsonNull() ? null : jsonAsString(value, key)); break;
                    case "node": responseData.put(key, value.isJsonNull() ? null : new OrderLineItem(jsonAsObject(value, key))); break;
                    case "__typename": responseData.put(key, jsonAsString(value, key)); break;
                    default: throw new SchemaViolationError(this, key, value);
                }
            }
        }

        public String getGraphQlTypeName() {
            return "OrderLineItemEdge";
        }

        public String getCursor() { return (String) get("cursor"); }
        public OrderLineItem getNode() { return (OrderLineItem) get("node"); }

        public boolean unwrapsToObject(String key) {
            switch (getFieldName(key)) {
                case "node": return true;
                default: return false;
            }
        }
    }

    public interface PageInfoQueryDefinition {
        void define(PageInfoQuery _queryBuilder);
    }

    public static class PageInfoQuery extends Query<PageInfoQuery> {
        PageInfoQuery(StringBuilder _queryBuilder) {
            super(_queryBuilder);
        }
        public PageInfoQuery hasNextPage() { startField("hasNextPage"); return this; }
        public PageInfoQuery hasPreviousPage() { startField("hasPreviousPage"); return this; }
    }

    public static class PageInfo extends AbstractResponse<PageInfo> {
        public PageInfo() {
        }

        public PageInfo(JsonObject fields) throws SchemaViolationError {
            for (Map.Entry<String, JsonElement> field : fields.entrySet()) {
                String key = field.getKey();
                JsonElement value = field.getValue();
                switch (getFieldName(key)) {
                    case "hasNextPage": case "hasPreviousPage": responseData.put(key, value.isJsonNull() ? null : jsonAsBoolean(value, key)); break;
                    case "__typename": responseData.put(key, jsonAsString(value, key)); break;
                    default: throw new SchemaViolationError(this, key, value);
                }
            }
        }

        public String getGraphQlTypeName() {
            return "PageInfo";
        }

        public Boolean getHasNextPage() { return (Boolean) get("hasNextPage"); }
        public Boolean getHasPreviousPage() { return (Boolean) get("hasPreviousPage"); }

        public boolean unwrapsToObject(String key) {
            switch (getFieldName(key)) {
                default: return false;
            }
        }
    }

    public interface PaymentQueryDefinition {
        void define(PaymentQuery _queryBuilder);
    }

    public static class PaymentQuery extends Query<PaymentQuery> {
        PaymentQuery(StringBuilder _queryBuilder) {
            super(_queryBuilder);
            startField("id");
        }

        public PaymentQuery amountV2(MoneyV2QueryDefinition queryDef) {
            startField("amountV2");
            _queryBuilder.append('{');
            queryDef.define(new MoneyV2Query(_queryBuilder));
            _queryBuilder.append('}');
            return this;
        }

        public PaymentQuery checkout(CheckoutQueryDefinition queryDef) {
            startField("checkout");
            _queryBuilder.append('{');
            queryDef.define(new CheckoutQuery(_queryBuilder));
            _queryBuilder.append('}');
            return this;
        }

        public PaymentQuery creditCard(CreditCardQueryDefinition queryDef) {
            startField("creditCard");
            _queryBuilder.append('{');
            queryDef.define(new CreditCardQuery(_queryBuilder));
            _queryBuilder.append('}');
            return this;
        }
        public PaymentQuery errorMessage() { startField("errorMessage"); return this; }
        public PaymentQuery idempotencyKey() { startField("idempotencyKey"); return this; }
        public PaymentQuery nextActionUrl() { startField("nextActionUrl"); return this; }
        public PaymentQuery ready() { startField("ready"); return this; }
        public PaymentQuery test() { startField("test"); return this; }

        public PaymentQuery transaction(TransactionQueryDefinition queryDef) {
            startField("transaction");
            _queryBuilder.append('{');
            queryDef.define(new TransactionQuery(_queryBuilder));
            _queryBuilder.append('}');
            return this;
        }
    }

    public static class Payment extends AbstractResponse<Payment> implements Node {
        public Payment() {
        }

        public Payment(JsonObject fields) throws SchemaViolationError {
            for (Map.Entry<String, JsonElement> field : fields.entrySet()) {
                String key = field.getKey();
                JsonElement value = field.getValue();
                switch (getFieldName(key)) {
                    case "amountV2": responseData.put(key, value.isJsonNull() ? null : new MoneyV2(jsonAsObject(value, key))); break;
                    case "checkout": responseData.put(key, value.isJsonNull() ? null : new Checkout(jsonAsObject(value, key))); break;
                    case "creditCard": responseData.put(key, value.isJsonNull() ? null : new CreditCard(jsonAsObject(value, key))); break;
                    case "errorMessage": case "idempotencyKey": case "nextActionUrl": responseData.put(key, value.isJsonNull() ? null : jsonAsString(value, key)); break;
                    case "id": responseData.put(key, value.isJsonNull() ? null : new ID(jsonAsString(value, key))); break;
                    case "ready": case "test": responseData.put(key, value.isJsonNull() ? null : jsonAsBoolean(value, key)); break;
                    case "transaction": responseData.put(key, value.isJsonNull() ? null : new Transaction(jsonAsObject(value, key))); break;
                    case "__typename": responseData.put(key, jsonAsString(value, key)); break;
                    default: throw new SchemaViolationError(this, key, value);
                }
            }
        }

        public String getGraphQlTypeName() {
            return "Payment";
        }

        public MoneyV2 getAmountV2() { return (MoneyV2) get("amountV2"); }
        public Checkout getCheckout() { return (Checkout) get("checkout"); }
        public CreditCard getCreditCard() { return (CreditCard) get("creditCard"); }
        public String getErrorMessage() { return (String) get("errorMessage"); }
        public ID getId() { return (ID) get("id"); }
        public String getIdempotencyKey() { return (String) get("idempotencyKey"); }
        public String getNextActionUrl() { return (String) get("nextActionUrl"); }
        public Boolean getReady() { return (Boolean) get("ready"); }
        public Boolean getTest() { return (Boolean) get("test"); }
        public Transaction getTransaction() { return (Transaction) get("transaction"); }

        public boolean unwrapsToObject(String key) {
            switch (getFieldName(key)) {
                case "amountV2": case "checkout": case "creditCard": case "transaction": return true;
                default: return false;
            }
        }
    }

    public interface PaymentSettingsQueryDefinition {
        void define(PaymentSettingsQuery _queryBuilder);
    }

    public static class PaymentSettingsQuery extends Query<PaymentSettingsQuery> {
        PaymentSettingsQuery(StringBuilder _queryBuilder) {
            super(_queryBuilder);
        }
        public PaymentSettingsQuery countryCode() { startField("countryCode"); return this; }
        public PaymentSettingsQuery currencyCode() { startField("currencyCode"); return this; }
        public PaymentSettingsQuery enabledPresentmentCurrencies() { startField("enabledPresentmentCurrencies"); return this; }
    }

    public static class PaymentSettings extends AbstractResponse<PaymentSettings> {
        public PaymentSettings() {
        }

        public PaymentSettings(JsonObject fields) throws SchemaViolationError {
            for (Map.Entry<String, JsonElement> field : fields.entrySet()) {
                String key = field.getKey();
                JsonElement value = field.getValue();
                switch (getFieldName(key)) {
                    case "countryCode": responseData.put(key, value.isJsonNull() ? null : CountryCode.fromGraphQl(jsonAsString(value, key))); break;
                    case "currencyCode": responseData.put(key, value.isJsonNull() ? null : CurrencyCode.fromGraphQl(jsonAsString(value, key))); break;
                    case "enabledPresentmentCurrencies": {
                        List<CurrencyCode> list1 = null;
                        if (!value.isJsonNull()) {
                            list1 = new ArrayList<>();
                            for (JsonElement element1 : jsonAsArray(value, key)) {
                                list1.add(element1.isJsonNull() ? null : CurrencyCode.fromGraphQl(jsonAsString(element1, key)));
                            }
                        }
                        responseData.put(key, list1);
                        break;
                    }
                    case "__typename": responseData.put(key, jsonAsString(value, key)); break;
                    default: throw new SchemaViolationError(this, key, value);
                }
            }
        }

        public String getGraphQlTypeName() {
            return "PaymentSettings";
        }

        public CountryCode getCountryCode() { return (CountryCode) get("countryCode"); }
        public CurrencyCode getCurrencyCode() { return (CurrencyCode) get("currencyCode"); }
        public List<CurrencyCode> getEnabledPresentmentCurrencies() { return (List<CurrencyCode>) get("enabledPresentmentCurrencies"); }

        public boolean unwrapsToObject(String key) {
            switch (getFieldName(key)) {
                default: return false;
            }
        }
    }

    public interface ProductQueryDefinition {
        void define(ProductQuery _queryBuilder);
    }

    public static class ProductQuery extends Query<ProductQuery> {
        ProductQuery(StringBuilder _queryBuilder) {
            super(_queryBuilder);
            startField("id");
        }
        public ProductQuery availableForSale() { startField("availableForSale"); return this; }

        public class CollectionsArguments extends Arguments {
            CollectionsArguments(StringBuilder _queryBuilder) {
                super(_queryBuilder, true);
            }

            public CollectionsArguments first(Integer value) {
                if (value != null) {
                    startArgument("first");
                    _queryBuilder.append(value);
                }
                return this;
            }
        }

        public interface CollectionsArgumentsDefinition {
            void define(CollectionsArguments args);
        }

        public ProductQuery collections(CollectionConnectionQueryDefinition queryDef) {
            return collections(args -> {}, queryDef);
        }

        public ProductQuery collections(CollectionsArgumentsDefinition argsDef, CollectionConnectionQueryDefinition queryDef) {
            startField("collections");
            CollectionsArguments args = new CollectionsArguments(_queryBuilder);
            argsDef.define(args);
            CollectionsArguments.end(args);
            _queryBuilder.append('{');
            queryDef.define(new CollectionConnectionQuery(_queryBuilder));
            _queryBuilder.append('}');
            return this;
        }
        public ProductQuery descriptionHtml() { startField("descriptionHtml"); return this; }
        public ProductQuery handle() { startField("handle"); return this; }

        public class ImagesArguments extends Arguments {
            ImagesArguments(StringBuilder _queryBuilder) {
                super(_queryBuilder, true);
            }

            public ImagesArguments first(Integer value) {
                if (value != null) {
                    startArgument("first");
                    _queryBuilder.append(value);
                }
                return this;
            }
        }

        public interface ImagesArgumentsDefinition {
            void define(ImagesArguments args);
        }

        public ProductQuery images(ImageConnectionQueryDefinition queryDef) {
            return images(args -> {}, queryDef);
        }

        public ProductQuery images(ImagesArgumentsDefinition argsDef, ImageConnectionQueryDefinition queryDef) {
            startField("images");
            ImagesArguments args = new ImagesArguments(_queryBuilder);
            argsDef.define(args);
            ImagesArguments.end(args);
            _queryBuilder.append('{');
            queryDef.define(new ImageConnectionQuery(_queryBuilder));
            _queryBuilder.append('}');
            return this;
        }

        public class MediaArguments extends Arguments {
            MediaArguments(StringBuilder _queryBuilder) {
                super(_queryBuilder, true);
            }

            public MediaArguments first(Integer value) {
                if (value != null) {
                    startArgument("first");
                    _queryBuilder.append(value);
                }
                return this;
            }
        }

        public interface MediaArgumentsDefinition {
            void define(MediaArguments args);
        }

        public ProductQuery media(MediaConnectionQueryDefinition queryDef) {
            return media(args -> {}, queryDef);
        }

        public ProductQuery media(MediaArgumentsDefinition argsDef, MediaConnectionQueryDefinition queryDef) {
            startField("media");
            MediaArguments args = new MediaArguments(_queryBuilder);
            argsDef.define(args);
            MediaArguments.end(args);
            _queryBuilder.append('{');
            queryDef.define(new MediaConnectionQuery(_queryBuilder));
            _queryBuilder.append('}');
            return this;
        }

        public ProductQuery metafield(String namespace, String key, MetafieldQueryDefinition queryDef) {
            startField("metafield");
            _queryBuilder.append("(namespace:");
            Query.appendQuotedString(_queryBuilder, namespace.toString());
            _queryBuilder.append(",key:");
            Query.appendQuotedString(_queryBuilder, key.toString());
            _queryBuilder.append(')');
            _queryBuilder.append('{');
            queryDef.define(new MetafieldQuery(_queryBuilder));
            _queryBuilder.append('}');
            return this;
        }

        public class MetafieldsArguments extends Arguments {
            MetafieldsArguments(StringBuilder _queryBuilder) {
                super(_queryBuilder, true);
            }

            public MetafieldsArguments namespace(String value) {
                if (value != null) {
                    startArgument("namespace");
                    Query.appendQuotedString(_queryBuilder, value.toString());
                }
                return this;
            }

            public MetafieldsArguments first(Integer value) {
                if (value != null) {
                    startArgument("first");
                    _queryBuilder.append(value);
                }
                return this;
            }
        }

        public interface MetafieldsArgumentsDefinition {
            void define(MetafieldsArguments args);
        }

        public ProductQuery metafields(MetafieldConnectionQueryDefinition queryDef) {
            return metafields(args -> {}, queryDef);
        }

        public ProductQuery metafields(MetafieldsArgumentsDefinition argsDef, MetafieldConnectionQueryDefinition queryDef) {
            startField("metafields");
            MetafieldsArguments args = new MetafieldsArguments(_queryBuilder);
            argsDef.define(args);
            MetafieldsArguments.end(args);
            _queryBuilder.append('{');
            queryDef.define(new MetafieldConnectionQuery(_queryBuilder));
            _queryBuilder.append('}');
            return this;
        }

        public ProductQuery options(ProductOptionQueryDefinition queryDef) {
            startField("options");
            _queryBuilder.append('{');
            queryDef.define(new ProductOptionQuery(_queryBuilder));
            _queryBuilder.append('}');
            return this;
        }
        public ProductQuery productType() { startField("productType"); return this; }
        public ProductQuery tags() { startField("tags"); return this; }
        public ProductQuery title() { startField("title"); return this; }

        public class VariantsArguments extends Arguments {
            VariantsArguments(StringBuilder _queryBuilder) {
                super(_queryBuilder, true);
            }

            public VariantsArguments first(Integer value) {
                if (value != null) {
                    startArgument("first");
                    _queryBuilder.append(value);
                }
                return this;
            }
        }

        public interface VariantsArgumentsDefinition {
            void define(VariantsArguments args);
        }

        public ProductQuery variants(ProductVariantConnectionQueryDefinition queryDef) {
            return variants(args -> {}, queryDef);
        }

        public ProductQuery variants(VariantsArgumentsDefinition argsDef, ProductVariantConnectionQueryDefinition queryDef) {
            startField("variants");
            VariantsArguments args = new VariantsArguments(_queryBuilder);
            argsDef.define(args);
            VariantsArguments.end(args);
            _queryBuilder.append('{');
            queryDef.define(new ProductVariantConnectionQuery(_queryBuilder));
            _queryBuilder.append('}');
            return this;
        }
        public ProductQuery vendor() { startField("vendor"); return this; }
    }

    public static class Product extends AbstractResponse<Product> implements Node {
        public Product() {
        }

        public Product(JsonObject fields) throws SchemaViolationError {
            for (Map.Entry<String, JsonElement> field : fields.entrySet()) {
                String key = field.getKey();
                JsonElement value = field.getValue();
                switch (getFieldName(key)) {
                    case "availableForSale": responseData.put(key, value.isJsonNull() ? null : jsonAsBoolean(value, key)); break;
                    case "collections": responseData.put(key, value.isJsonNull() ? null : new CollectionConnection(jsonAsObject(value, key))); break;
                    case "descriptionHtml": case "handle": case "productType": case "title": case "vendor": responseData.put(key, value.isJsonNull() ? null : jsonAsString(value, key)); break;
                    case "id": responseData.put(key, value.isJsonNull() ? null : new ID(jsonAsString(value, key))); break;
                    case "images": responseData.put(key, value.isJsonNull() ? null : new ImageConnection(jsonAsObject(value, key))); break;
                    case "media": responseData.put(key, value.isJsonNull() ? null : new MediaConnection(jsonAsObject(value, key))); break;
                    case "metafield": responseData.put(key, value.isJsonNull() ? null : new Metafield(jsonAsObject(value, key))); break;
                    case "metafields": responseData.put(key, value.isJsonNull() ? null : new MetafieldConnection(jsonAsObject(value, key))); break;
                    case "options": {
                        List<ProductOption> list1 = null;
                        if (!value.isJsonNull()) {
                            list1 = new ArrayList<>();
                            for (JsonElement element1 : jsonAsArray(value, key)) {
                                list1.add(element1.isJsonNull() ? null : new ProductOption(jsonAsObject(element1, key)));
                            }
                        }
                        responseData.put(key, list1);
                        break;
                    }
                    case "tags": {
                        List<String> list1 = null;
                        if (!value.isJsonNull()) {
                            list1 = new ArrayList<>();
                            for (JsonElement element1 : jsonAsArray(value, key)) {
                                list1.add(element1.isJsonNull() ? null : jsonAsString(element1, key));
                            }
                        }
                        responseData.put(key, list1);
                        break;
                    }
                    case "variants": responseData.put(key, value.isJsonNull() ? null : new ProductVariantConnection(jsonAsObject(value, key))); break;
                    case "__typename": responseData.put(key, jsonAsString(value, key)); break;
                    default: throw new SchemaViolationError(this, key, value);
                }
            }
        }

        public String getGraphQlTypeName() {
            return "Product";
        }

        public Boolean getAvailableForSale() { return (Boolean) get("availableForSale"); }
        public CollectionConnection getCollections() { return (CollectionConnection) get("collections"); }
        public String getDescriptionHtml() { return (String) get("descriptionHtml"); }
        public String getHandle() { return (String) get("handle"); }
        public ID getId() { return (ID) get("id"); }
        public ImageConnection getImages() { return (ImageConnection) get("images"); }
        public MediaConnection getMedia() { return (MediaConnection) get("media"); }
        public Metafield getMetafield() { return (Metafield) get("metafield"); }
        public MetafieldConnection getMetafields() { return (MetafieldConnection) get("metafields"); }
        public List<ProductOption> getOptions() { return (List<ProductOption>) get("options"); }
        public String getProductType() { return (String) get("productType"); }
        public List<String> getTags() { return (List<String>) get("tags"); }
        public String getTitle() { return (String) get("title"); }
        public ProductVariantConnection getVariants() { return (ProductVariantConnection) get("variants"); }
        public String getVendor() { return (String) get("vendor"); }

        public boolean unwrapsToObject(String key) {
            switch (getFieldName(key)) {
                case "collections": case "images": case "media": case "metafield": case "metafields": case "options": case "variants": return true;
                default: return false;
            }
        }
    }

    public enum ProductCollectionSortKeys {
        BEST_SELLING, COLLECTION_DEFAULT, CREATED, ID, MANUAL, PRICE, RELEVANCE, TITLE,
        UNKNOWN_VALUE;

        public static ProductCollectionSortKeys fromGraphQl(String value) {
            if (value == null) {
                return null;
            }
            for (ProductCollectionSortKeys code : values()) {
                if (code != UNKNOWN_VALUE && code.name().equals(value)) {
                    return code;
                }
            }
            return UNKNOWN_VALUE;
        }

        public String toString() {
            return this == UNKNOWN_VALUE ? "" : name();
        }
    }

    public interface ProductConnectionQueryDefinition {
        void define(ProductConnectionQuery _queryBuilder);
    }

    public static class ProductConnectionQuery extends Query<ProductConnectionQuery> {
        ProductConnectionQuery(StringBuilder _queryBuilder) {
            super(_queryBuilder);
        }

        public ProductConnectionQuery edges(ProductEdgeQueryDefinition queryDef) {
            startField("edges");
            _queryBuilder.append('{');
            queryDef.define(new ProductEdgeQuery(_queryBuilder));
            _queryBuilder.append('}');
            return this;
        }

        public ProductConnectionQuery pageInfo(PageInfoQueryDefinition queryDef) {
            startField("pageInfo");
            _queryBuilder.append('{');
            queryDef.define(new PageInfoQuery(_queryBuilder));
            _queryBuilder.append('}');
            return this;
        }
    }

    public static class ProductConnection extends AbstractResponse<ProductConnection> {
        public ProductConnection() {
        }

        public ProductConnection(JsonObject fields) throws SchemaViolationError {
            for (Map.Entry<String, JsonElement> field : fields.entrySet()) {
                String key = field.getKey();
                JsonElement value = field.getValue();
                switch (getFieldName(key)) {
                    case "edges": {
                        List<ProductEdge> list1 = null;
                        if (!value.isJsonNull()) {
                            list1 = new ArrayList<>();
                            for (JsonElement element1 : jsonAsArray(value, key)) {
                                list1.add(element1.isJsonNull() ? null : new ProductEdge(jsonAsObject(element1, key)));
                            }
                        }
                        responseData.put(key, list1);
                        break;
                    }
                    case "pageInfo": responseData.put(key, value.isJsonNull() ? null : new PageInfo(jsonAsObject(value, key))); break;
                    case "__typename": responseData.put(key, jsonAsString(value, key)); break;
                    default: throw new SchemaViolationError(this, key, value);
                }
            }
        }

        public String getGraphQlTypeName() {
            return "ProductConnection";
        }

        public List<ProductEdge> getEdges() { return (List<ProductEdge>) get("edges"); }
        public PageInfo getPageInfo() { return (PageInfo) get("pageInfo"); }

        public boolean unwrapsToObject(String key) {
            switch (getFieldName(key)) {
                case "edges": case "pageInfo": return true;
                default: return false;
            }
        }
    }

    public interface ProductEdgeQueryDefinition {
        void define(ProductEdgeQuery _queryBuilder);
    }

    public static class ProductEdgeQuery extends Query<ProductEdgeQuery> {
        ProductEdgeQuery(StringBuilder _queryBuilder) {
            super(_queryBuilder);
        }
        public ProductEdgeQuery cursor() { startField("cursor"); return this; }

        public ProductEdgeQuery node(ProductQueryDefinition queryDef) {
            startField("node");
            _queryBuilder.append('{');
            queryDef.define(new ProductQuery(_queryBuilder));
            _queryBuilder.append('}');
            return this;
        }
    }

    public static class ProductEdge extends AbstractResponse<ProductEdge> {
        public ProductEdge() {
        }

        public ProductEdge(JsonObject fields) throws SchemaViolationError {
            for (Map.Entry<String, JsonElement> field : fields.entrySet()) {
                String key = field.getKey();
                JsonElement value = field.getValue();
                switch (getFieldName(key)) {
                    case "cursor": responseData.put(key, value.isJsonNull() ? null : jsonAsString(value, key)); break;
                    case "node": responseData.put(key, value.isJsonNull() ? null : new Product(jsonAsObject(value, key))); break;
                    case "__typename": responseData.put(key, jsonAsString(value, key)); break;
                    default: throw new SchemaViolationError(this, key, value);
                }
            }
        }

        public String getGraphQlTypeName() {
            return "ProductEdge";
        }

        public String getCursor() { return (String) get("cursor"); }
        public Product getNode() { return (Product) get("node"); }

        public boolean unwrapsToObject(String key) {
            switch (getFieldName(key)) {
                case "node": return true;
                default: return false;
            }
        }
    }

    public interface ProductOptionQueryDefinition {
        void define(ProductOptionQuery _queryBuilder);
    }

    public static class ProductOptionQuery extends Query<ProductOptionQuery> {
        ProductOptionQuery(StringBuilder _queryBuilder) {
            super(_queryBuilder);
            startField("id");
        }
        public ProductOptionQuery name() { startField("name"); return this; }
        public ProductOptionQuery values() { startField("values"); return this; }
    }

    public static class ProductOption extends AbstractResponse<ProductOption> implements Node {
        public ProductOption() {
        }

        public ProductOption(JsonObject fields) throws SchemaViolationError {
            for (Map.Entry<String, JsonElement> field : fields.entrySet()) {
                String key = field.getKey();
                JsonElement value = field.getValue();
                switch (getFieldName(key)) {
                    case "id": responseData.put(key, value.isJsonNull() ? null : new ID(jsonAsString(value, key))); break;
                    case "name": responseData.put(key, value.isJsonNull() ? null : jsonAsString(value, key)); break;
                    case "values": {
                        List<String> list1 = null;
                        if (!value.isJsonNull()) {
                            list1 = new ArrayList<>();
                            for (JsonElement element1 : jsonAsArray(value, key)) {
                                list1.add(element1.isJsonNull() ? null : jsonAsString(element1, key));
                            }
                        }
                        responseData.put(key, list1);
                        break;
                    }
                    case "__typename": responseData.put(key, jsonAsString(value, key)); break;
                    default: throw new SchemaViolationError(this, key, value);
                }
            }
        }

        public String getGraphQlTypeName() {
            return "ProductOption";
        }

        public ID getId() { return (ID) get("id"); }
        public String getName() { return (String) get("name"); }
        public List<String> getValues() { return (List<String>) get("values"); }

        public boolean unwrapsToObject(String key) {
            switch (getFieldName(key)) {
                default: return false;
            }
        }
    }

    public enum ProductSortKeys {
        BEST_SELLING, CREATED_AT, ID, PRICE, PRODUCT_TYPE, RELEVANCE, TITLE, UPDATED_AT, VENDOR,
        UNKNOWN_VALUE;

        public static ProductSortKeys fromGraphQl(String value) {
            if (value == null) {
                return null;
            }
            for (ProductSortKeys code : values()) {
                if (code != UNKNOWN_VALUE && code.name().equals(value)) {
                    return code;
                }
            }
            return UNKNOWN_VALUE;
        }

        public String toString() {
            return this == UNKNOWN_VALUE ? "" : name();
        }
    }

    public interface ProductVariantQueryDefinition {
        void define(ProductVariantQuery _queryBuilder);
    }

    public static class ProductVariantQuery extends Query<ProductVariantQuery> {
        ProductVariantQuery(StringBuilder _queryBuilder) {
            super(_queryBuilder);
            startField("id");
        }
        public ProductVariantQuery availableForSale() { startField("availableForSale"); return this; }

        public ProductVariantQuery compareAtPriceV2(MoneyV2QueryDefinition queryDef) {
            startField("compareAtPriceV2");
            _queryBuilder.append('{');
            queryDef.define(new MoneyV2Query(_queryBuilder));
            _queryBuilder.append('}');
            return this;
        }

        public ProductVariantQuery image(ImageQueryDefinition queryDef) {
            startField("image");
            _queryBuilder.append('{');
            queryDef.define(new ImageQuery(_queryBuilder));
            _queryBuilder.append('}');
            return this;
        }

        public class PresentmentPricesArguments extends Arguments {
            PresentmentPricesArguments(StringBuilder _queryBuilder) {
                super(_queryBuilder, true);
            }

            public PresentmentPricesArguments presentmentCurrencies(List<CurrencyCode> value) {
                if (value != null) {
                    startArgument("presentmentCurrencies");
                    _queryBuilder.append('[');
                    {
                        String listSeperator7 = "";
                        for (CurrencyCode item7 : value) {
                            _queryBuilder.append(listSeperator7);
                            listSeperator7 = ",";
                            _queryBuilder.append(item7.toString());
                        }
                    }
                    _queryBuilder.append(']');
                }
                return this;
            }

            public PresentmentPricesArguments first(Integer value) {
                if (value != null) {
                    startArgument("first");
                    _queryBuilder.append(value);
                }
                return this;
            }
        }

        public interface PresentmentPricesArgumentsDefinition {
            void define(PresentmentPricesArguments args);
        }

        public ProductVariantQuery presentmentPrices(ProductVariantPricePairConnectionQueryDefinition queryDef) {
            return presentmentPrices(args -> {}, queryDef);
        }

        public ProductVariantQuery presentmentPrices(PresentmentPricesArgumentsDefinition argsDef, ProductVariantPricePairConnectionQueryDefinition queryDef) {
            startField("presentmentPrices");
            PresentmentPricesArguments args = new PresentmentPricesArguments(_queryBuilder);
            argsDef.define(args);
            PresentmentPricesArguments.end(args);
            _queryBuilder.append('{');
            queryDef.define(new ProductVariantPricePairConnectionQuery(_queryBuilder));
            _queryBuilder.append('}');
            return this;
        }

        public ProductVariantQuery priceV2(MoneyV2QueryDefinition queryDef) {
            startField("priceV2");
            _queryBuilder.append('{');
            queryDef.define(new MoneyV2Query(_queryBuilder));
            _queryBuilder.append('}');
            return this;
        }

        public ProductVariantQuery product(ProductQueryDefinition queryDef) {
            startField("product");
            _queryBuilder.append('{');
            queryDef.define(new ProductQuery(_queryBuilder));
            _queryBuilder.append('}');
            return this;
        }

        public ProductVariantQuery selectedOptions(SelectedOptionQueryDefinition queryDef) {
            startField("selectedOptions");
            _queryBuilder.append('{');
            queryDef.define(new SelectedOptionQuery(_queryBuilder));
            _queryBuilder.append('}');
            return this;
        }
        public ProductVariantQuery sku() { startField("sku"); return this; }
        public ProductVariantQuery title() { startField("title"); return this; }
    }

    public static class ProductVariant extends AbstractResponse<ProductVariant> implements Node {
        public ProductVariant() {
        }

        public ProductVariant(JsonObject fields) throws SchemaViolationError {
            for (Map.Entry<String, JsonElement> field : fields.entrySet()) {
                String key = field.getKey();
                JsonElement value = field.getValue();
                switch (getFieldName(key)) {
                    case "availableForSale": responseData.put(key, value.isJsonNull() ? null : jsonAsBoolean(value, key)); break;
                    case "compareAtPriceV2": case "priceV2": responseData.put(key, value.isJsonNull() ? null : new MoneyV2(jsonAsObject(value, key))); break;
                    case "id": responseData.put(key, value.isJsonNull() ? null : new ID(jsonAsString(value, key))); break;
                    case "image": responseData.put(key, value.isJsonNull() ? null : new Image(jsonAsObject(value, key))); break;
                    case "presentmentPrices": responseData.put(key, value.isJsonNull() ? null : new ProductVariantPricePairConnection(jsonAsObject(value, key))); break;
                    case "product": responseData.put(key, value.isJsonNull() ? null : new Product(jsonAsObject(value, key))); break;
                    case "selectedOptions": {
                        List<SelectedOption> list1 = null;
                        if (!value.isJsonNull()) {
                            list1 = new ArrayList<>();
                            for (JsonElement element1 : jsonAsArray(value, key)) {
                                list1.add(element1.isJsonNull() ? null : new SelectedOption(jsonAsObject(element1, key)));
                            }
                        }
                        responseData.put(key, list1);
                        break;
                    }
                    case "sku": case "title": responseData.put(key, value.isJsonNull() ? null : jsonAsString(value, key)); break;
                    case "__typename": responseData.put(key, jsonAsString(value, key)); break;
                    default: throw new SchemaViolationError(this, key, value);
                }
            }
        }

        public String getGraphQlTypeName() {
            return "ProductVariant";
        }

        public Boolean getAvailableForSale() { return (Boolean) get("availableForSale"); }
        public MoneyV2 getCompareAtPriceV2() { return (MoneyV2) get("compareAtPriceV2"); }
        public ID getId() { return (ID) get("id"); }
        public Image getImage() { return (Image) get("image"); }
        public ProductVariantPricePairConnection getPresentmentPrices() { return (ProductVariantPricePairConnection) get("presentmentPrices"); }
        public MoneyV2 getPriceV2() { return (MoneyV2) get("priceV2"); }
        public Product getProduct() { return (Product) get("product"); }
        public List<SelectedOption> getSelectedOptions() { return (List<SelectedOption>) get("selectedOptions"); }
        public String getSku() { return (String) get("sku"); }
        public String getTitle() { return (String) get("title"); }

        public boolean unwrapsToObject(String key) {
            switch (getFieldName(key)) {
                case "compareAtPriceV2": case "image": case "presentmentPrices": case "priceV2": case "product": case "selectedOptions": return true;
                default: return false;
            }
        }
    }

    public interface ProductVariantConnectionQueryDefinition {
        void define(ProductVariantConnectionQuery _queryBuilder);
    }

    public static class ProductVariantConnectionQuery extends Query<ProductVariantConnectionQuery> {
        ProductVariantConnectionQuery(StringBuilder _queryBuilder) {
            super(_queryBuilder);
        }

        public ProductVariantConnectionQuery edges(ProductVariantEdgeQueryDefinition queryDef) {
            startField("edges");
            _queryBuilder.append('{');
            queryDef.define(new ProductVariantEdgeQuery(_queryBuilder));
            _queryBuilder.append('}');
            return this;
        }

        public ProductVariantConnectionQuery pageInfo(PageInfoQueryDefinition queryDef) {
            startField("pageInfo");
            _queryBuilder.append('{');
            queryDef.define(new PageInfoQuery(_queryBuilder));
            _queryBuilder.append('}');
            return this;
        }
    }

    public static class ProductVariantConnection extends AbstractResponse<ProductVariantConnection> {
        public ProductVariantConnection() {
        }

        public ProductVariantConnection(JsonObject fields) throws SchemaViolationError {
            for (Map.Entry<String, JsonElement> field : fields.entrySet()) {
                String key = field.getKey();
                JsonElement value = field.getValue();
                switch (getFieldName(key)) {
                    case "edges": {
                        List<ProductVariantEdge> list1 = null;
                        if (!value.isJsonNull()) {
                            list1 = new ArrayList<>();
                            for (JsonElement element1 : jsonAsArray(value, key)) {
                                list1.add(element1.isJsonNull() ? null : new ProductVariantEdge(jsonAsObject(element1, key)));
                            }
                        }
                        responseData.put(key, list1);
                        break;
                    }
                    case "pageInfo": responseData.put(key, value.isJsonNull() ? null : new PageInfo(jsonAsObject(value, key))); break;
                    case "__typename": responseData.put(key, jsonAsString(value, key)); break;
                    default: throw new SchemaViolationError(this, key, value);
                }
            }
        }

        public String getGraphQlTypeName() {
            return "ProductVariantConnection";
        }

        public List<ProductVariantEdge> getEdges() { return (List<ProductVariantEdge>) get("edges"); }
        public PageInfo getPageInfo() { return (PageInfo) get("pageInfo"); }

        public boolean unwrapsToObject(String key) {
            switch (getFieldName(key)) {
                case "edges": case "pageInfo": return true;
                default: return false;
            }
        }
    }

    public interface ProductVariantEdgeQueryDefinition {
        void define(ProductVariantEdgeQuery _queryBuilder);
    }

    public static class ProductVariantEdgeQuery extends Query<ProductVariantEdgeQuery> {
        ProductVariantEdgeQuery(StringBuilder _queryBuilder) {
            super(_queryBuilder);
        }
        public ProductVariantEdgeQuery cursor() { startField("cursor"); return this; }

        public ProductVariantEdgeQuery node(ProductVariantQueryDefinition queryDef) {
            startField("node");
            _queryBuilder.append('{');
            queryDef.define(new ProductVariantQuery(_queryBuilder));
            _queryBuilder.append('}');
            return this;
        }
    }

    public static class ProductVariantEdge extends AbstractResponse<ProductVariantEdge> {
        public ProductVariantEdge() {
        }

        public ProductVariantEdge(JsonObject fields) throws SchemaViolationError {
            for (Map.Entry<String, JsonElement> field : fields.entrySet()) {
                String key = field.getKey();
                JsonElement value = field.getValue();
                switch (getFieldName(key)) {
                    case "cursor": responseData.put(key, value.isJsonNull() ? null : jsonAsString(value, key)); break;
                    case "node": responseData.put(key, value.isJsonNull() ? null : new ProductVariant(jsonAsObject(value, key))); break;
                    case "__typename": responseData.put(key, jsonAsString(value, key)); break;
                    default: throw new SchemaViolationError(this, key, value);
                }
            }
        }

        public String getGraphQlTypeName() {
            return "ProductVariantEdge";
        }

        public String getCursor() { return (String) get("cursor"); }
        public ProductVariant getNode() { return (ProductVariant) get("node"); }

        public boolean unwrapsToObject(String key) {
            switch (getFieldName(key)) {
                case "node": return true;
                default: return false;
            }
        }
    }

    public interface ProductVariantPricePairQueryDefinition {
        void define(ProductVariantPricePairQuery _queryBuilder);
    }

    public static class ProductVariantPricePairQuery extends Query<ProductVariantPricePairQuery> {
        ProductVariantPricePairQuery(StringBuilder _queryBuilder) {
            super(_queryBuilder);
        }

        public ProductVariantPricePairQuery compareAtPrice(MoneyV2QueryDefinition queryDef) {
            startField("compareAtPrice");
            _queryBuilder.append('{');
            queryDef.define(new MoneyV2Query(_queryBuilder));
            _queryBuilder.append('}');
            return this;
        }

        public ProductVariantPricePairQuery price(MoneyV2QueryDefinition queryDef) {
            startField("price");
            _queryBuilder.append('{');
            queryDef.define(new MoneyV2Query(_queryBuilder));
            _queryBuilder.append('}');
            return this;
        }
    }

    public static class ProductVariantPricePair extends AbstractResponse<ProductVariantPricePair> {
        public ProductVariantPricePair() {
        }

        public ProductVariantPricePair(JsonObject fields) throws SchemaViolationError {
            for (Map.Entry<String, JsonElement> field : fields.entrySet()) {
                String key = field.getKey();
                JsonElement value = field.getValue();
                switch (getFieldName(key)) {
                    case "compareAtPrice": case "price": responseData.put(key, value.isJsonNull() ? null : new MoneyV2(jsonAsObject(value, key))); break;
                    case "__typename": responseData.put(key, jsonAsString(value, key)); break;
                    default: throw new SchemaViolationError(this, key, value);
                }
            }
        }

        public String getGraphQlTypeName() {
            return "ProductVariantPricePair";
        }

        public MoneyV2 getCompareAtPrice() { return (MoneyV2) get("compareAtPrice"); }
        public MoneyV2 getPrice() { return (MoneyV2) get("price"); }

        public boolean unwrapsToObject(String key) {
            switch (getFieldName(key)) {
                case "compareAtPrice": case "price": return true;
                default: return false;
            }
        }
    }

    public interface ProductVariantPricePairConnectionQueryDefinition {
        void define(ProductVariantPricePairConnectionQuery _queryBuilder);
    }

    public static class ProductVariantPricePairConnectionQuery extends Query<ProductVariantPricePairConnectionQuery> {
        ProductVariantPricePairConnectionQuery(StringBuilder _queryBuilder) {
            super(_queryBuilder);
        }

        public ProductVariantPricePairConnectionQuery edges(ProductVariantPricePairEdgeQueryDefinition queryDef) {
            startField("edges");
            _queryBuilder.append('{');
            queryDef.define(new ProductVariantPricePairEdgeQuery(_queryBuilder));
            _queryBuilder.append('}');
            return this;
        }

        public ProductVariantPricePairConnectionQuery pageInfo(PageInfoQueryDefinition queryDef) {
            startField("pageInfo");
            _queryBuilder.append('{');
            queryDef.define(new PageInfoQuery(_queryBuilder));
            _queryBuilder.append('}');
            return this;
        }
    }

    public static class ProductVariantPricePairConnection extends AbstractResponse<ProductVariantPricePairConnection> {
        public ProductVariantPricePairConnection() {
        }

        public ProductVariantPricePairConnection(JsonObject fields) throws SchemaViolationError {
            for (Map.Entry<String, JsonElement> field : fields.entrySet()) {
                String key = field.getKey();
                JsonElement value = field.getValue();
                switch (getFieldName(key)) {
                    case "edges": {
                        List<ProductVariantPricePairEdge> list1 = null;
                        if (!value.isJsonNull()) {
                            list1 = new ArrayList<>();
                            for (JsonElement element1 : jsonAsArray(value, key)) {
                                list1.add(element1.isJsonNull() ? null : new ProductVariantPricePairEdge(jsonAsObject(element1, key)));
                            }
                        }
                        responseData.put(key, list1);
                        break;
                    }
                    case "pageInfo": responseData.put(key, value.isJsonNull() ? null : new PageInfo(jsonAsObject(value, key))); break;
                    case "__typename": responseData.put(key, jsonAsString(value, key)); break;
                    default: throw new SchemaViolationError(this, key, value);
                }
            }
        }

        public String getGraphQlTypeName() {
            return "ProductVariantPricePairConnection";
        }

        public List<ProductVariantPricePairEdge> getEdges() { return (List<ProductVariantPricePairEdge>) get("edges"); }
        public PageInfo getPageInfo() { return (PageInfo) get("pageInfo"); }

        public boolean unwrapsToObject(String key) {
            switch (getFieldName(key)) {
                case "edges": case "pageInfo": return true;
                default: return false;
            }
        }
    }

    public interface ProductVariantPricePairEdgeQueryDefinition {
        void define(ProductVariantPricePairEdgeQuery _queryBuilder);
    }

    public static class ProductVariantPricePairEdgeQuery extends Query<ProductVariantPricePairEdgeQuery> {
        ProductVariantPricePairEdgeQuery(StringBuilder _queryBuilder) {
            super(_queryBuilder);
        }
        public ProductVariantPricePairEdgeQuery cursor() { startField("cursor"); return this; }

        public ProductVariantPricePairEdgeQuery node(ProductVariantPricePairQueryDefinition queryDef) {
            startField("node");
            _queryBuilder.append('{');
            queryDef.define(new ProductVariantPricePairQuery(_queryBuilder));
            _queryBuilder.append('}');
            return this;
        }
    }

    public static class ProductVariantPricePairEdge extends AbstractResponse<ProductVariantPricePairEdge> {
        public ProductVariantPricePairEdge() {
        }

        public ProductVariantPricePairEdge(JsonObject fields) throws SchemaViolationError {
            for (Map.Entry<String, JsonElement> field : fields.entrySet()) {
                String key = field.getKey();
                JsonElement value = field.getValue();
                switch (getFieldName(key)) {
                    case "cursor": responseData.put(key, value.isJsonNull() ? null : jsonAsString(value, key)); break;
                    case "node": responseData.put(key, value.isJsonNull() ? null : new ProductVariantPricePair(jsonAsObject(value, key))); break;
                    case "__typename": responseData.put(key, jsonAsString(value, key)); break;
                    default: throw new SchemaViolationError(this, key, value);
                }
            }
        }

        public String getGraphQlTypeName() {
            return "ProductVariantPricePairEdge";
        }

        public String getCursor() { return (String) get("cursor"); }
        public ProductVariantPricePair getNode() { return (ProductVariantPricePair) get("node"); }

        public boolean unwrapsToObject(String key) {
            switch (getFieldName(key)) {
                case "node": return true;
                default: return false;
            }
        }
    }

    public interface QueryRootQueryDefinition {
        void define(QueryRootQuery _queryBuilder);
    }

    public static class QueryRootQuery extends Query<QueryRootQuery> {
        QueryRootQuery(StringBuilder _queryBuilder) {
            super(_queryBuilder);
        }

        public QueryRootQuery collectionByHandle(String handle, CollectionQueryDefinition queryDef) {
            startField("collectionByHandle");
            _queryBuilder.append("(handle:");
            Query.appendQuotedString(_queryBuilder, handle.toString());
            _queryBuilder.append(')');
            _queryBuilder.append('{');
            queryDef.define(new CollectionQuery(_queryBuilder));
            _queryBuilder.append('}');
            return this;
        }

        public class CollectionsArguments extends Arguments {
            CollectionsArguments(StringBuilder _queryBuilder) {
                super(_queryBuilder, true);
            }

            public CollectionsArguments first(Integer value) {
                if (value != null) {
                    startArgument("first");
                    _queryBuilder.append(value);
                }
                return this;
            }

            public CollectionsArguments after(String value) {
                if (value != null) {
                    startArgument("after");
                    Query.appendQuotedString(_queryBuilder, value.toString());
                }
                return this;
            }

            public CollectionsArguments reverse(Boolean value) {
                if (value != null) {
                    startArgument("reverse");
                    _queryBuilder.append(value);
                }
                return this;
            }

            public CollectionsArguments sortKey(CollectionSortKeys value) {
                if (value != null) {
                    startArgument("sortKey");
                    _queryBuilder.append(value.toString());
                }
                return this;
            }

            public CollectionsArguments query(String value) {
                if (value != null) {
                    startArgument("query");
                    Query.appendQuotedString(_queryBuilder, value.toString());
                }
                return this;
            }
        }

        public interface CollectionsArgumentsDefinition {
            void define(CollectionsArguments args);
        }

        public QueryRootQuery collections(CollectionConnectionQueryDefinition queryDef) {
            return collections(args -> {}, queryDef);
        }

        public QueryRootQuery collections(CollectionsArgumentsDefinition argsDef, CollectionConnectionQueryDefinition queryDef) {
            startField("collections");
            CollectionsArguments args = new CollectionsArguments(_queryBuilder);
            argsDef.define(args);
            CollectionsArguments.end(args);
            _queryBuilder.append('{');
            queryDef.define(new CollectionConnectionQuery(_queryBuilder));
            _queryBuilder.append('}');
            return this;
        }

        public QueryRootQuery customer(String customerAccessToken, CustomerQueryDefinition queryDef) {
            startField("customer");
            _queryBuilder.append("(customerAccessToken:");
            Query.appendQuotedString(_queryBuilder, customerAccessToken.toString());
            _queryBuilder.append(')');
            _queryBuilder.append('{');
            queryDef.define(new CustomerQuery(_queryBuilder));
            _queryBuilder.append('}');
            return this;
        }

        public QueryRootQuery node(ID id, NodeQueryDefinition queryDef) {
            startField("node");
            _queryBuilder.append("(id:");
            Query.appendQuotedString(_queryBuilder, id.toString());
            _queryBuilder.append(')');
            _queryBuilder.append('{');
            queryDef.define(new NodeQuery(_queryBuilder));
            _queryBuilder.append('}');
            return this;
        }

        public QueryRootQuery nodes(List<ID> ids, NodeQueryDefinition queryDef) {
            startField("nodes");
            _queryBuilder.append("(ids:");
            _queryBuilder.append('[');
            {
                String listSeperator8 = "";
                for (ID item8 : ids) {
                    _queryBuilder.append(listSeperator8);
                    listSeperator8 = ",";
                    Query.appendQuotedString(_queryBuilder, item8.toString());
                }
            }
            _queryBuilder.append(']');
            _queryBuilder.append(')');
            _queryBuilder.append('{');
            queryDef.define(new NodeQuery(_queryBuilder));
            _queryBuilder.append('}');
            return this;
        }

        public QueryRootQuery productByHandle(String handle, ProductQueryDefinition queryDef) {
            startField("productByHandle");
            _queryBuilder.append("(handle:");
            Query.appendQuotedString(_queryBuilder, handle.toString());
            _queryBuilder.append(')');
            _queryBuilder.append('{');
            queryDef.define(new ProductQuery(_queryBuilder));
            _queryBuilder.append('}');
            return this;
        }

        public class ProductsArguments extends Arguments {
            ProductsArguments(StringBuilder _queryBuilder) {
                super(_queryBuilder, true);
            }

            public ProductsArguments first(Integer value) {
                if (value != null) {
                    startArgument("first");
                    _queryBuilder.append(value);
                }
                return this;
            }

            public ProductsArguments after(String value) {
                if (value != null) {
                    startArgument("after");
                    Query.appendQuotedString(_queryBuilder, value.toString());
                }
                return this;
            }

            public ProductsArguments reverse(Boolean value) {
                if (value != null) {
                    startArgument("reverse");
                    _queryBuilder.append(value);
                }
                return this;
            }

            public ProductsArguments sortKey(ProductSortKeys value) {
                if (value != null) {
                    startArgument("sortKey");
                    _queryBuilder.append(value.toString());
                }
                return this;
            }

            public ProductsArguments query(String value) {
                if (value != null) {
                    startArgument("query");
                    Query.appendQuotedString(_queryBuilder, value.toString());
                }
                return this;
            }
        }

        public interface ProductsArgumentsDefinition {
            void define(ProductsArguments args);
        }

        public QueryRootQuery products(ProductConnectionQueryDefinition queryDef) {
            return products(args -> {}, queryDef);
        }

        public QueryRootQuery products(ProductsArgumentsDefinition argsDef, ProductConnectionQueryDefinition queryDef) {
            startField("products");
            ProductsArguments args = new ProductsArguments(_queryBuilder);
            argsDef.define(args);
            ProductsArguments.end(args);
            _queryBuilder.append('{');
            queryDef.define(new ProductConnectionQuery(_queryBuilder));
            _queryBuilder.append('}');
            return this;
        }

        public QueryRootQuery shop(ShopQueryDefinition queryDef) {
            startField("shop");
            _queryBuilder.append('{');
            queryDef.define(new ShopQuery(_queryBuilder));
            _queryBuilder.append('}');
            return this;
        }

        public String toString() {
            return _queryBuilder.toString();
        }
    }

    public static class QueryRoot extends AbstractResponse<QueryRoot> {
        public QueryRoot() {
        }

        public QueryRoot(JsonObject fields) throws SchemaViolationError {
            for (Map.Entry<String, JsonElement> field : fields.entrySet()) {
                String key = field.getKey();
                JsonElement value = field.getValue();
                switch (getFieldName(key)) {
                    case "collectionByHandle": responseData.put(key, value.isJsonNull() ? null : new Collection(jsonAsObject(value, key))); break;
                    case "collections": responseData.put(key, value.isJsonNull() ? null : new CollectionConnection(jsonAsObject(value, key))); break;
                    case "customer": responseData.put(key, value.isJsonNull() ? null : new Customer(jsonAsObject(value, key))); break;
                    case "node": responseData.put(key, value.isJsonNull() ? null : UnknownNode.create(jsonAsObject(value, key))); break;
                    case "nodes": {
                        List<Node> list1 = null;
                        if (!value.isJsonNull()) {
                            list1 = new ArrayList<>();
                            for (JsonElement element1 : jsonAsArray(value, key)) {
                                list1.add(element1.isJsonNull() ? null : UnknownNode.create(jsonAsObject(element1, key)));
                            }
                        }
                        responseData.put(key, list1);
                        break;
                    }
                    case "productByHandle": responseData.put(key, value.isJsonNull() ? null : new Product(jsonAsObject(value, key))); break;
                    case "products": responseData.put(key, value.isJsonNull() ? null : new ProductConnection(jsonAsObject(value, key))); break;
                    case "shop": responseData.put(key, value.isJsonNull() ? null : new Shop(jsonAsObject(value, key))); break;
                    case "__typename": responseData.put(key, jsonAsString(value, key)); break;
                    default: throw new SchemaViolationError(this, key, value);
                }
            }
        }

        public String getGraphQlTypeName() {
            return "QueryRoot";
        }

        public Collection getCollectionByHandle() { return (Collection) get("collectionByHandle"); }
        public CollectionConnection getCollections() { return (CollectionConnection) get("collections"); }
        public Customer getCustomer() { return (Customer) get("customer"); }
        public Node getNode() { return (Node) get("node"); }
        public List<Node> getNodes() { return (List<Node>) get("nodes"); }
        public Product getProductByHandle() { return (Product) get("productByHandle"); }
        public ProductConnection getProducts() { return (ProductConnection) get("products"); }
        public Shop getShop() { return (Shop) get("shop"); }

        public boolean unwrapsToObject(String key) {
            switch (getFieldName(key)) {
                case "collectionByHandle": case "collections": case "customer": case "node": case "nodes": case "productByHandle": case "products": case "shop": return true;
                default: return false;
            }
        }
    }

    public interface ScriptDiscountApplicationQueryDefinition {
        void define(ScriptDiscountApplicationQuery _queryBuilder);
    }

    public static class ScriptDiscountApplicationQuery extends Query<ScriptDiscountApplicationQuery> {
        ScriptDiscountApplicationQuery(StringBuilder _queryBuilder) {
            super(_queryBuilder);
        }
        public ScriptDiscountApplicationQuery allocationMethod() { startField("allocationMethod"); return this; }
        public ScriptDiscountApplicationQuery title() { startField("title"); return this; }
    }

    public static class ScriptDiscountApplication extends AbstractResponse<ScriptDiscountApplication> implements DiscountApplication {
        public ScriptDiscountApplication() {
        }

        public ScriptDiscountApplication(JsonObject fields) throws SchemaViolationError {
            for (Map.Entry<String, JsonElement> field : fields.entrySet()) {
                String key = field.getKey();
                JsonElement value = field.getValue();
                switch (getFieldName(key)) {
                    case "allocationMethod": responseData.put(key, value.isJsonNull() ? null : DiscountApplicationAllocationMethod.fromGraphQl(jsonAsString(value, key))); break;
                    case "title": responseData.put(key, value.isJsonNull() ? null : jsonAsString(value, key)); break;
                    case "__typename": responseData.put(key, jsonAsString(value, key)); break;
                    default: throw new SchemaViolationError(this, key, value);
                }
            }
        }

        public String getGraphQlTypeName() {
            return "ScriptDiscountApplication";
        }

        public DiscountApplicationAllocationMethod getAllocationMethod() { return (DiscountApplicationAllocationMethod) get("allocationMethod"); }
        public String getTitle() { return (String) get("title"); }

        public boolean unwrapsToObject(String key) {
            switch (getFieldName(key)) {
                default: return false;
            }
        }
    }

    public interface SelectedOptionQueryDefinition {
        void define(SelectedOptionQuery _queryBuilder);
    }

    public static class SelectedOptionQuery extends Query<SelectedOptionQuery> {
        SelectedOptionQuery(StringBuilder _queryBuilder) {
            super(_queryBuilder);
        }
        public SelectedOptionQuery name() { startField("name"); return this; }
        public SelectedOptionQuery value() { startField("value"); return this; }
    }

    public static class SelectedOption extends AbstractResponse<SelectedOption> {
        public SelectedOption() {
        }

        public SelectedOption(JsonObject fields) throws SchemaViolationError {
            for (Map.Entry<String, JsonElement> field : fields.entrySet()) {
                String key = field.getKey();
                JsonElement value = field.getValue();
                switch (getFieldName(key)) {
                    case "name": case "value": responseData.put(key, value.isJsonNull() ? null : jsonAsString(value, key)); break;
                    case "__typename": responseData.put(key, jsonAsString(value, key)); break;
                    default: throw new SchemaViolationError(this, key, value);
                }
            }
        }

        public String getGraphQlTypeName() {
            return "SelectedOption";
        }

        public String getName() { return (String) get("name"); }

        public SelectedOption setName(String arg) {
            optimisticData.put(getKey("name"), arg);
            return this;
        }
        public String getValue() { return (String) get("value"); }

        public SelectedOption setValue(String arg) {
            optimisticData.put(getKey("value"), arg);
            return this;
        }

        public boolean unwrapsToObject(String key) {
            switch (getFieldName(key)) {
                default: return false;
            }
        }
    }

    public interface ShippingRateQueryDefinition {
        void define(ShippingRateQuery _queryBuilder);
    }

    public static class ShippingRateQuery extends Query<ShippingRateQuery> {
        ShippingRateQuery(StringBuilder _queryBuilder) {
            super(_queryBuilder);
        }
        public ShippingRateQuery handle() { startField("handle"); return this; }

        public ShippingRateQuery priceV2(MoneyV2QueryDefinition queryDef) {
            startField("priceV2");
            _queryBuilder.append('{');
            queryDef.define(new MoneyV2Query(_queryBuilder));
            _queryBuilder.append('}');
            return this;
        }
        public ShippingRateQuery title() { startField("title"); return this; }
    }

    public static class ShippingRate extends AbstractResponse<ShippingRate> {
        public ShippingRate() {
        }

        public ShippingRate(JsonObject fields) throws SchemaViolationError {
            for (Map.Entry<String, JsonElement> field : fields.entrySet()) {
                String key = field.getKey();
                JsonElement value = field.getValue();
                switch (getFieldName(key)) {
                    case "handle": case "title": responseData.put(key, value.isJsonNull() ? null : jsonAsString(value, key)); break;
                    case "priceV2": responseData.put(key, value.isJsonNull() ? null : new MoneyV2(jsonAsObject(value, key))); break;
                    case "__typename": responseData.put(key, jsonAsString(value, key)); break;
                    default: throw new SchemaViolationError(this, key, value);
                }
            }
        }

        public String getGraphQlTypeName() {
            return "ShippingRate";
        }

        public String getHandle() { return (String) get("handle"); }
        public MoneyV2 getPriceV2() { return (MoneyV2) get("priceV2"); }
        public String getTitle() { return (String) get("title"); }

        public boolean unwrapsToObject(String key) {
            switch (getFieldName(key)) {
                case "priceV2": return true;
                default: return false;
            }
        }
    }

    public interface ShopQueryDefinition {
        void define(ShopQuery _queryBuilder);
    }

    public static class ShopQuery extends Query<ShopQuery> {
        ShopQuery(StringBuilder _queryBuilder) {
            super(_queryBuilder);
        }
        public ShopQuery name() { startField("name"); return this; }

        public ShopQuery paymentSettings(PaymentSettingsQueryDefinition queryDef) {
            startField("paymentSettings");
            _queryBuilder.append('{');
            queryDef.define(new PaymentSettingsQuery(_queryBuilder));
            _queryBuilder.append('}');
            return this;
        }

        public ShopQuery primaryDomain(DomainQueryDefinition queryDef) {
            startField("primaryDomain");
            _queryBuilder.append('{');
            queryDef.define(new DomainQuery(_queryBuilder));
            _queryBuilder.append('}');
            return this;
        }
        public ShopQuery shipsToCountries() { startField("shipsToCountries"); return this; }
    }

    public static class Shop extends AbstractResponse<Shop> {
        public Shop() {
        }

        public Shop(JsonObject fields) throws SchemaViolationError {
            for (Map.Entry<String, JsonElement> field : fields.entrySet()) {
                String key = field.getKey();
                JsonElement value = field.getValue();
                switch (getFieldName(key)) {
                    case "name": responseData.put(key, value.isJsonNull() ? null : jsonAsString(value, key)); break;
                    case "paymentSettings": responseData.put(key, value.isJsonNull() ? null : new PaymentSettings(jsonAsObject(value, key))); break;
                    case "primaryDomain": responseData.put(key, value.isJsonNull() ? null : new Domain(jsonAsObject(value, key))); break;
                    case "shipsToCountries": {
                        List<CountryCode> list1 = null;
                        if (!value.isJsonNull()) {
                            list1 = new ArrayList<>();
                            for (JsonElement element1 : jsonAsArray(value, key)) {
                                list1.add(element1.isJsonNull() ? null : CountryCode.fromGraphQl(jsonAsString(element1, key)));
                            }
                        }
                        responseData.put(key, list1);
                        break;
                    }
                    case "__typename": responseData.put(key, jsonAsString(value, key)); break;
                    default: throw new SchemaViolationError(this, key, value);
                }
            }
        }

        public String getGraphQlTypeName() {
            return "Shop";
        }

        public String getName() { return (String) get("name"); }
        public PaymentSettings getPaymentSettings() { return (PaymentSettings) get("paymentSettings"); }
        public Domain getPrimaryDomain() { return (Domain) get("primaryDomain"); }
        public List<CountryCode> getShipsToCountries() { return (List<CountryCode>) get("shipsToCountries"); }

        public boolean unwrapsToObject(String key) {
            switch (getFieldName(key)) {
                case "paymentSettings": case "primaryDomain": return true;
                default: return false;
            }
        }
    }

    public interface TransactionQueryDefinition {
        void define(TransactionQuery _queryBuilder);
    }

    public static class TransactionQuery extends Query<TransactionQuery> {
        TransactionQuery(StringBuilder _queryBuilder) {
            super(_queryBuilder);
        }

        public TransactionQuery amountV2(MoneyV2QueryDefinition queryDef) {
            startField("amountV2");
            _queryBuilder.append('{');
            queryDef.define(new MoneyV2Query(_queryBuilder));
            _queryBuilder.append('}');
            return this;
        }
        public TransactionQuery kind() { startField("kind"); return this; }
        public TransactionQuery statusV2() { startField("statusV2"); return this; }
        public TransactionQuery test() { startField("test"); return this; }
    }

    public static class Transaction extends AbstractResponse<Transaction> {
        public Transaction() {
        }

        public Transaction(JsonObject fields) throws SchemaViolationError {
            for (Map.Entry<String, JsonElement> field : fields.entrySet()) {
                String key = field.getKey();
                JsonElement value = field.getValue();
                switch (getFieldName(key)) {
                    case "amountV2": responseData.put(key, value.isJsonNull() ? null : new MoneyV2(jsonAsObject(value, key))); break;
                    case "kind": responseData.put(key, value.isJsonNull() ? null : TransactionKind.fromGraphQl(jsonAsString(value, key))); break;
                    case "statusV2": responseData.put(key, value.isJsonNull() ? null : TransactionStatus.fromGraphQl(jsonAsString(value, key))); break;
                    case "test": responseData.put(key, value.isJsonNull() ? null : jsonAsBoolean(value, key)); break;
                    case "__typename": responseData.put(key, jsonAsString(value, key)); break;
                    default: throw new SchemaViolationError(this, key, value);
                }
            }
        }

        public String getGraphQlTypeName() {
            return "Transaction";
        }

        public MoneyV2 getAmountV2() { return (MoneyV2) get("amountV2"); }
        public TransactionKind getKind() { return (TransactionKind) get("kind"); }
        public TransactionStatus getStatusV2() { return (TransactionStatus) get("statusV2"); }
        public Boolean getTest() { return (Boolean) get("test"); }

        public boolean unwrapsToObject(String key) {
            switch (getFieldName(key)) {
                case "amountV2": return true;
                default: return false;
            }
        }
    }

    public enum TransactionKind {
        AUTHORIZATION, CAPTURE, CHANGE, EMV_AUTHORIZATION, SALE,
        UNKNOWN_VALUE;

        public static TransactionKind fromGraphQl(String value) {
            if (value == null) {
                return null;
            }
            for (TransactionKind code : values()) {
                if (code != UNKNOWN_VALUE && code.name().equals(value)) {
                    return code;
                }
            }
            return UNKNOWN_VALUE;
        }

        public String toString() {
            return this == UNKNOWN_VALUE ? "" : name();
        }
    }

    public enum TransactionStatus {
        ERROR, FAILURE, PENDING, SUCCESS,
        UNKNOWN_VALUE;

        public static TransactionStatus fromGraphQl(String value) {
            if (value == null) {
                return null;
            }
            for (TransactionStatus code : values()) {
                if (code != UNKNOWN_VALUE && code.name().equals(value)) {
                    return code;
                }
            }
            return UNKNOWN_VALUE;
        }

        public String toString() {
            return this == UNKNOWN_VALUE ? "" : name();
        }
    }

    public interface VideoQueryDefinition {
        void define(VideoQuery _queryBuilder);
    }

    public static class VideoQuery extends Query<VideoQuery> {
        VideoQuery(StringBuilder _queryBuilder) {
            super(_queryBuilder);
            startField("id");
        }
        public VideoQuery alt() { startField("alt"); return this; }
        public VideoQuery mediaContentType() { startField("mediaContentType"); return this; }

        public VideoQuery previewImage(ImageQueryDefinition queryDef) {
            startField("previewImage");
            _queryBuilder.append('{');
            queryDef.define(new ImageQuery(_queryBuilder));
            _queryBuilder.append('}');
            return this;
        }

        public VideoQuery sources(VideoSourceQueryDefinition queryDef) {
            startField("sources");
            _queryBuilder.append('{');
            queryDef.define(new VideoSourceQuery(_queryBuilder));
            _queryBuilder.append('}');
            return this;
        }
    }

    public static class Video extends AbstractResponse<Video> implements Media, Node {
        public Video() {
        }

        public Video(JsonObject fields) throws SchemaViolationError {
            for (Map.Entry<String, JsonElement> field : fields.entrySet()) {
                String key = field.getKey();
                JsonElement value = field.getValue();
                switch (getFieldName(key)) {
                    case "alt": responseData.put(key, value.isJsonNull() ? null : jsonAsString(value, key)); break;
                    case "id": responseData.put(key, value.isJsonNull() ? null : new ID(jsonAsString(value, key))); break;
                    case "mediaContentType": responseData.put(key, value.isJsonNull() ? null : MediaContentType.fromGraphQl(jsonAsString(value, key))); break;
                    case "previewImage": responseData.put(key, value.isJsonNull() ? null : new Image(jsonAsObject(value, key))); break;
                    case "sources": {
                        List<VideoSource> list1 = null;
                        if (!value.isJsonNull()) {
                            list1 = new ArrayList<>();
                            for (JsonElement element1 : jsonAsArray(value, key)) {
                                list1.add(element1.isJsonNull() ? null : new VideoSource(jsonAsObject(element1, key)));
                            }
                        }
                        responseData.put(key, list1);
                        break;
                    }
                    case "__typename": responseData.put(key, jsonAsString(value, key)); break;
                    default: throw new SchemaViolationError(this, key, value);
                }
            }
        }

        public String getGraphQlTypeName() {
            return "Video";
        }

        public String getAlt() { return (String) get("alt"); }
        public ID getId() { return (ID) get("id"); }
        public MediaContentType getMediaContentType() { return (MediaContentType) get("mediaContentType"); }
        public Image getPreviewImage() { return (Image) get("previewImage"); }
        public List<VideoSource> getSources() { return (List<VideoSource>) get("sources"); }

        public boolean unwrapsToObject(String key) {
            switch (getFieldName(key)) {
                case "previewImage": case "sources": return true;
                default: return false;
            }
        }
    }

    public interface VideoSourceQueryDefinition {
        void define(VideoSourceQuery _queryBuilder);
    }

    public static class VideoSourceQuery extends Query<VideoSourceQuery> {
        VideoSourceQuery(StringBuilder _queryBuilder) {
            super(_queryBuilder);
        }
        public VideoSourceQuery format() { startField("format"); return this; }
        public VideoSourceQuery height() { startField("height"); return this; }
        public VideoSourceQuery mimeType() { startField("mimeType"); return this; }
        public VideoSourceQuery url() { startField("url"); return this; }
        public VideoSourceQuery width() { startField("width"); return this; }
    }

    public static class VideoSource extends AbstractResponse<VideoSource> {
        public VideoSource() {
        }

        public VideoSource(JsonObject fields) throws SchemaViolationError {
            for (Map.Entry<String, JsonElement> field : fields.entrySet()) {
                String key = field.getKey();
                JsonElement value = field.getValue();
                switch (getFieldName(key)) {
                    case "format": case "mimeType": case "url": responseData.put(key, value.isJsonNull() ? null : jsonAsString(value, key)); break;
                    case "height": case "width": responseData.put(key, value.isJsonNull() ? null : jsonAsInteger(value, key)); break;
                    case "__typename": responseData.put(key, jsonAsString(value, key)); break;
                    default: throw new SchemaViolationError(this, key, value);
                }
            }
        }

        public String getGraphQlTypeName() {
            return "VideoSource";
        }

        public String getFormat() { return (String) get("format"); }
        public Integer getHeight() { return (Integer) get("height"); }
        public String getMimeType() { return (String) get("mimeType"); }
        public String getUrl() { return (String) get("url"); }
        public Integer getWidth() { return (Integer) get("width"); }

        public boolean unwrapsToObject(String key) {
            switch (getFieldName(key)) {
                default: return false;
            }
        }
    }
}
